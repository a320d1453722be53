/*
 * Holds one attachment from a server answer as five Strings, each with a getter and setter for
 * fastjson to fill; a field the answer leaves out stays null.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of attaches, parsed by fastjson.
 */
public class AttachesEntity implements Serializable {
    private String url;
    private String big_url;
    /**
     * Height and width are kept as text, so a caller must parse them before using them as numbers.
     */
    private String height;
    private String video_url;
    private String width;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidth() {
        return width;
    }
}
