/*
 * Holds an audio attachment's int attach_time and url string, filled by fastjson; attach_time
 * reads 0 and url null when the key is absent.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of audio info, parsed by fastjson.
 */
public class AudioInfoEntity implements Serializable {
    private int attach_time;
    private String url;

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
