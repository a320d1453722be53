/*
 * Wraps an auth-info reply: ret and text, with an AuthInfoEntity as data.
 */
package com.pelmevex.app63481.entity.my;

import com.qianfanyun.base.entity.my.AuthInfoEntity;

public class AuthEntity {

    /**
     * ret : 1
     * data : {"nick_name":"","truth_name":"基金会","gender":1,"province_id":9899,"city_id":9884,"county_id":9883,"avatar":"","position":""}
     * text : 获取成功
     */

    private int ret;
    /**
     * data is null until set. The sample shows it holding names, gender, region ids, an avatar and
     * a position.
     */
    private AuthInfoEntity data;
    private String text;

    public AuthInfoEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(AuthInfoEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
