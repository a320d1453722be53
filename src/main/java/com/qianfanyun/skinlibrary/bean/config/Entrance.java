package com.qianfanyun.skinlibrary.bean.config;

/** One entrance (title, icon, link) of the site config. */
public class Entrance {

    private String title;

    private String icon;

    private String direct;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
