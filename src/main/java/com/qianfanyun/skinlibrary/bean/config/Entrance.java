package com.qianfanyun.skinlibrary.bean.config;

/** One entrance (title, icon, link) of the site config: a {@link FloatEntrance} with a title. */
public class Entrance extends FloatEntrance {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
