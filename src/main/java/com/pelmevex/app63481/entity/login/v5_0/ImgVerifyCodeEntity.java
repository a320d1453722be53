/*
 * Holds image captcha settings: a captcha path, an open flag and a session key, each kept behind a
 * plain getter and setter.
 */
package com.pelmevex.app63481.entity.login.v5_0;

public class ImgVerifyCodeEntity {


    /**
     * captcha : /api/captcha.php?module=account&r=0.9275741057378431
     * open : 1
     * sessKey : SESSION_KEY_PLACEHOLDER
     */

    private String captcha;
    /**
     * open is an int flag. The sample uses 1, and an unset value reads as 0.
     */
    private int open;
    private String sessKey;

    public String getCaptcha() {
        return captcha;
    }

    public int getOpen() {
        return open;
    }

    public String getSessKey() {
        return sessKey;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setSessKey(String sessKey) {
        this.sessKey = sessKey;
    }
}
