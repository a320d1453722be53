/*
 * Robot contact that keeps its own username and nick fields and overrides EMContact's accessors to
 * use them; it also holds extra info and a detail value that can be set but has no getter.
 */
package com.pelmevex.app63481.easemob.domain;

import com.easemob.chat.EMContact;

/**
 * 机器人User实体类
 */
public class RobotUser extends EMContact {
    private String username;

    private String nick;

    private String extraInfo;

    private String detail;

    @Override
    public String getUsername() {

        return username;
    }

    @Override
    public void setUsername(String username) {

        this.username = username;
    }

    @Override
    public String getNick() {

        return nick;
    }

    @Override
    public void setNick(String nick) {

        this.nick = nick;
    }

    public String getExtraInfo() {

        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {

        this.extraInfo = extraInfo;
    }

    public void setDetail(String detail) {

        this.detail = detail;
    }

}
