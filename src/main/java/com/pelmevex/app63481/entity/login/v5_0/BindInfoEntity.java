/*
 * Describes how a third-party identity is bound to an account: the account's id, username and
 * nickname, plus the third party's openId and unionId, a party-type string and a bind-type code.
 */
package com.pelmevex.app63481.entity.login.v5_0;

import java.io.Serializable;

/**
 * Server data of bind info, parsed by fastjson.
 */
public class BindInfoEntity implements Serializable {
    private int user_id;
    /** The account the third-party identity is bound to. */
    private String username;
    private String nickname;
    /**
     * These names are camelCase while user_id uses an underscore. The field and accessor names are
     * the property names fastjson binds, so keep each one matched to the server's key.
     */
    private String openId;
    /**
     * thirdBindType is an int code that reads 0 when absent, while thirdPartyType is a string.
     */
    private int thirdBindType;
    private String thirdPartyType;
    private String unionId;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * From here on setters come before getters; that order has no effect on binding.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setThirdBindType(int thirdBindType) {
        this.thirdBindType = thirdBindType;
    }

    public int getThirdBindType() {
        return thirdBindType;
    }

    public void setThirdPartyType(String thirdPartyType) {
        this.thirdPartyType = thirdPartyType;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getUnionId() {
        return unionId;
    }
}
