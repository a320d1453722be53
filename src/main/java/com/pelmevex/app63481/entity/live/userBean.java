/*
 * A plain holder for one user row. fastjson fills it through the no-arg constructor and the
 * setters, while other code can build it at once with the all-arguments constructor.
 */
package com.pelmevex.app63481.entity.live;

import java.io.Serializable;

/**
 * A user shown in a live or reward avatar row: ids, avatar and display details. The reward row
 * fills only the ids and avatar (and adds one all-null entry for its "more" cell).
 */
public class userBean implements Serializable {
    /**
     * Both ids are Integer rather than int, so they stay null when unset, as in the all-null
     * entry. Unboxing one into an int without a null check throws NullPointerException.
     */
    private Integer user_id;
    private Integer uid;
    private String avatar;
    private String username;
    private String nickname;
    private String level;
    private String badge;
    private String vip;
    private String tag;
    private String direct;
    private String signature;

    /**
     * Lets fastjson and other callers create an empty instance and fill it through the setters.
     */
    public userBean() {
    }

    /**
     * Parameters follow the field order exactly, and nine of them are Strings. Swapping two of
     * those compiles without error and silently stores the values in the wrong fields. Passing
     * null for every argument gives the empty entry.
     */
    public userBean(Integer user_id, Integer uid, String avatar, String username,
    String nickname, String level, String badge, String vip,
    String tag, String direct, String signature) {
        this.user_id = user_id;
        this.uid = uid;
        this.avatar = avatar;
        this.username = username;
        this.nickname = nickname;
        this.level = level;
        this.badge = badge;
        this.vip = vip;
        this.tag = tag;
        this.direct = direct;
        this.signature = signature;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBadge() {
        return badge;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
