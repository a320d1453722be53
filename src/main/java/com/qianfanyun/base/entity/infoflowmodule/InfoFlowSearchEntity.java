package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow search, parsed by fastjson.
 */
public class InfoFlowSearchEntity implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
