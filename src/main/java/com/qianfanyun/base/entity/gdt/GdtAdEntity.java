/*
 * Holds the settings for one gdt ad slot: the ad type, the Android ad and media ids, a full_screen
 * flag and a timeout. Fastjson fills them, and callers read them through getters.
 */
package com.qianfanyun.base.entity.gdt;

import java.io.Serializable;

/**
 * Server data of gdt ad, parsed by fastjson.
 */
public class GdtAdEntity implements Serializable {
    private String ad_type;
    /**
     * Both ids stay as strings and are null until set; nothing here checks that they are present
     * before use.
     */
    private String android_ad_id;
    private String android_media_id;
    /**
     * full_screen is an int flag, 0 by default when the server omits it.
     */
    private int full_screen;
    /**
     * The timeout has no unit recorded in this class and defaults to 0 when missing.
     */
    private int timeout;

    public String getAd_type() {
        return ad_type;
    }

    public void setAd_type(String ad_type) {
        this.ad_type = ad_type;
    }

    public String getAndroid_ad_id() {
        return android_ad_id;
    }

    public void setAndroid_ad_id(String android_ad_id) {
        this.android_ad_id = android_ad_id;
    }

    public String getAndroid_media_id() {
        return android_media_id;
    }

    public void setAndroid_media_id(String android_media_id) {
        this.android_media_id = android_media_id;
    }

    public int getFull_screen() {
        return full_screen;
    }

    public void setFull_screen(int full_screen) {
        this.full_screen = full_screen;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}
