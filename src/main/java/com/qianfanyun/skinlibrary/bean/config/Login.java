package com.qianfanyun.skinlibrary.bean.config;

/** Login page settings of the site config; style "1" is the style without background. */
public class Login {

    private String style;

    private String background;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    /** URL of the login pages' background image (none: plain background). */
    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
