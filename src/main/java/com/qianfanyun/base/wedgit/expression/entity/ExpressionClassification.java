package com.qianfanyun.base.wedgit.expression.entity;

/** SKELETON ExpressionClassification */
public class ExpressionClassification {
}
