package com.qianfanyun.base.wedgit.expression.entity;

/** SKELETON EveryBigSmileExpression */
public class EveryBigSmileExpression {
}
