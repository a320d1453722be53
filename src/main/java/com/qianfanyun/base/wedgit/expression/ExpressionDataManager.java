package com.qianfanyun.base.wedgit.expression;

/** SKELETON ExpressionDataManager */
public class ExpressionDataManager {
}
