package com.qianfanyun.base.entity.emoji;

import java.io.Serializable;

/**
 * Server data of emojicon, parsed by fastjson.
 */
public class Emojicon implements Serializable {
    private String emojiStr;

    public String getEmojiStr() {
        return emojiStr;
    }

    public void setEmojiStr(String emojiStr) {
        this.emojiStr = emojiStr;
    }
}
