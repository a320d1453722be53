/*
 * Holds the server's result code and message text.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * Server data of base result, parsed by fastjson.
 */
public class BaseResultEntity implements Serializable {
    /**
     * Primitive, so a reply without ret reads as 0.
     */
    private int ret;
    private String text;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
