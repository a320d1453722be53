package com.pelmevex.app63481.entity.my;

import java.io.Serializable;

/**
 * Server data of basic info, parsed by fastjson.
 */
public class BasicInfoEntity implements Serializable {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
