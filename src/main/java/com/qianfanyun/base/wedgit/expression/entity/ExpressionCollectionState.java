package com.qianfanyun.base.wedgit.expression.entity;

/** SKELETON ExpressionCollectionState */
public class ExpressionCollectionState {
}
