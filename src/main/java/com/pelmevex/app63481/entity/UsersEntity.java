/*
 * Response with a ret status, a text message and a UserDataEntity payload, each private behind
 * accessors; unlike NoticeEntity, getText here can return null.
 */
package com.pelmevex.app63481.entity;

import com.wangjing.dbhelper.model.UserDataEntity;

public class UsersEntity {
    private int ret;
    private String text;
    private UserDataEntity data;

    public UserDataEntity getData() {
        return data;
    }
    /** 请求的状态值 */
    public int getRet() {
        return ret;
    }

    /** 对请求的描述 */
    public String getText() {
        return text;
    }
    public void setData(UserDataEntity data) {
        this.data = data;
    }
    public void setRet(int ret) {
        this.ret = ret;
    }
    public void setText(String text) {
        this.text = text;
    }

}
