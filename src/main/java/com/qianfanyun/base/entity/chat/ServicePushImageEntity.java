/*
 * Describes an image in a service push message: its icon address plus an integer width and height,
 * set by fastjson and read through getters.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Server data of service push image, parsed by fastjson.
 */
public class ServicePushImageEntity implements Serializable {
    /**
     * Both sizes are primitive ints, so an image sent without them reports 0 by 0.
     */
    private int height;
    private String icon;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
