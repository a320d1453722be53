package com.qianfanyun.skinlibrary.bean.config;

/** Base settings of the site config: login page style, start-ad logo and guide images. */
public class Base_setting {

    private Login login;

    private String app_start_ad_logo_bottom;

    private App_guide_img app_guide_img = new App_guide_img();

    public Login getLogin() {
        return login;
    }

    public void setLogin(Login login) {
        this.login = login;
    }

    public String getApp_start_ad_logo_bottom() {
        return app_start_ad_logo_bottom;
    }

    public void setApp_start_ad_logo_bottom(String app_start_ad_logo_bottom) {
        this.app_start_ad_logo_bottom = app_start_ad_logo_bottom;
    }

    public App_guide_img getApp_guide_img() {
        return app_guide_img;
    }

    public void setApp_guide_img(App_guide_img app_guide_img) {
        this.app_guide_img = app_guide_img;
    }
}
