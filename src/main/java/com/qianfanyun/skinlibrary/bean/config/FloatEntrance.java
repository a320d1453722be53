package com.qianfanyun.skinlibrary.bean.config;

/** The floating entrance (icon with a link) of a home module. */
public class FloatEntrance {

    private String icon;

    private String direct;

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
