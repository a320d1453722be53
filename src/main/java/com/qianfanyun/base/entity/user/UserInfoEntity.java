package com.qianfanyun.base.entity.user;

import java.io.Serializable;

/**
 * Server data of user info, parsed by fastjson.
 */
public class UserInfoEntity implements Serializable {
    private int login_status;

    public int getLogin_status() {
        return login_status;
    }

    public void setLogin_status(int login_status) {
        this.login_status = login_status;
    }
}
