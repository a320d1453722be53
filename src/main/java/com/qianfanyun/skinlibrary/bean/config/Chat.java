package com.qianfanyun.skinlibrary.bean.config;

/** Chat switches of the site config; say_hi is 1 when the say-hi button is shown. */
public class Chat {

    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public void setSay_hi(int say_hi) {
        this.say_hi = say_hi;
    }
}
