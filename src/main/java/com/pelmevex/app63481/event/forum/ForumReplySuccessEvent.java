/*
 * Reply-success data holding the text content and the int result code ret. ForumPublishEvent
 * extends it and puts its attachment JSON into content.
 */
package com.pelmevex.app63481.event.forum;

import java.io.Serializable;

/**
 * Server data of forum reply success, parsed by fastjson.
 */
public class ForumReplySuccessEvent implements Serializable {
    private String content;
    private int ret;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
