package com.qianfanyun.skinlibrary.bean.config;

/** Other settings of the site config: font size flag, the global icons and the anonymous-posting switch. */
public class Other_setting {

    private int font_size_flag;

    private Global_icon global_icon;

    private int anonymous;

    public int getFont_size_flag() {
        return font_size_flag;
    }

    public void setFont_size_flag(int font_size_flag) {
        this.font_size_flag = font_size_flag;
    }

    public Global_icon getGlobal_icon() {
        return global_icon;
    }

    public void setGlobal_icon(Global_icon global_icon) {
        this.global_icon = global_icon;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }
}
