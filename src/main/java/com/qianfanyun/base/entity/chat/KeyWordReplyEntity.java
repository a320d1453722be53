package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Server data of key word reply, parsed by fastjson.
 */
public class KeyWordReplyEntity implements Serializable {

    /** The key words, sent back as the user's text when tapped. */
    private String words;

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
