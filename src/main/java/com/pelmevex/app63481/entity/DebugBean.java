package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * One row of the debug info screen: a title (e.g. "渠道号:") and its value.
 */
public class DebugBean implements Serializable {
    private String title;
    private String desc;

    public DebugBean() {
    }

    public DebugBean(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
