package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;

/**
 * Server data of result publish forum, parsed by fastjson.
 */
public class ResultPublishForumEntity implements Serializable {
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
