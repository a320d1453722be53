package com.qianfanyun.base.wedgit.expression.entity;

/** One emoji of an expression set: its name (as written in text, e.g. "[微笑]") and its local image path. */
public class EveryExpression {

    private String name;
    private String localSmilePath;

    public EveryExpression() {
    }

    public EveryExpression(String name, String localSmilePath) {
        this.name = name;
        this.localSmilePath = localSmilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }
}
