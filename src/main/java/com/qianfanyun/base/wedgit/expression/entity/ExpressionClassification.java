package com.qianfanyun.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

/** One expression set (a tab of the emoji panel): its name and all its emoji. */
public class ExpressionClassification {

    public String name;
    public List<EveryExpression> allExpression = new ArrayList<>();

    public ExpressionClassification() {
    }

    public ExpressionClassification(String name) {
        this.name = name;
    }
}
