package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of auth list, parsed by fastjson.
 */
public class AuthListEntity implements Serializable {
    private String direct;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
