/*
 * Describes one tag: its text plus background and text colors kept as ints. The class has only
 * accessors.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of tags, parsed by fastjson.
 */
public class TagsData implements Serializable {
    /** The tag's text. */
    private String name;
    /**
     * Both color ints default to 0 when the server sends no value. No conversion is done here.
     */
    private int background;
    private int textColor;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getBackground() {
        return background;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
