/*
 * Holds the skin dispatch of the start-up answer, its time and url, as Strings that fastjson fills
 * through the setters.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of dispatch, parsed by fastjson.
 */
public class Dispatch implements Serializable {
    private String time;
    private String url;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
