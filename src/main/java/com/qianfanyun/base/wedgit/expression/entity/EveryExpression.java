package com.qianfanyun.base.wedgit.expression.entity;

/** SKELETON EveryExpression */
public class EveryExpression {
}
