/*
 * Holds a video's url, length and two sets of dimensions, all as strings, through plain accessors.
 */
package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of video, parsed by fastjson.
 */
public class VideoEntity implements Serializable {
    /**
     * h and w, and height and width below, are two separate pairs with their own accessors;
     * setting one pair leaves the other unchanged, so a reader must use the pair that was filled.
     */
    private String h;
    /**
     * time_length is a string as well, so it must be parsed before it is used as a number.
     */
    private String time_length;
    private String url;
    private String w;
    private String height;
    private String width;

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getTime_length() {
        return time_length;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHeight() {
        return height;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWidth() {
        return width;
    }
}
