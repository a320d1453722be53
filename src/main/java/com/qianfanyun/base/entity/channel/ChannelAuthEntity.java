package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/**
 * Server data of channel auth, parsed by fastjson.
 */
public class ChannelAuthEntity implements Serializable {
    /** Identifies the channel's column; refresh events carry the same tag. */
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
