package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Server data of service push text, parsed by fastjson.
 */
public class ServicePushTextEntity implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
