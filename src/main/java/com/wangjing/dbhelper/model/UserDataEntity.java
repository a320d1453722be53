package com.wangjing.dbhelper.model;

import com.activeandroid.Model;

import java.io.Serializable;

/**
 * The signed-in user's data as the server sends it (login, register, user info), kept by the
 * session as JSON and storable as a record. Numbers are boxed so that a partial update leaves the
 * values it does not carry (null) untouched.
 */
public class UserDataEntity extends Model implements Serializable {
    private Integer user_id;
    private String username;
    private String nickname;
    private String avatar;
    private String phone;
    private String sign;
    private Integer gender;
    private String birthday;
    private String email;
    private String country;
    private String intelcode;
    private String has_received;
    private String faceurl;
    private String login_token;
    private String bbscookiename;
    private String bbscookievalue;

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    /** The user's id (same as user_id). */
    public int getUid() {
        return user_id == null ? 0 : user_id;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIntelcode() {
        return intelcode;
    }

    public void setIntelcode(String intelcode) {
        this.intelcode = intelcode;
    }

    public String getHas_received() {
        return has_received;
    }

    public void setHas_received(String has_received) {
        this.has_received = has_received;
    }

    /** The avatar url as the forum pages name it. */
    public String getFaceurl() {
        return faceurl;
    }

    public void setFaceurl(String faceurl) {
        this.faceurl = faceurl;
    }

    /** The token the forum detail request sends for the logged-in user. */
    public String getLogin_token() {
        return login_token;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    /** Name of the forum's login cookie, set on the site's web pages. */
    public String getBbscookiename() {
        return bbscookiename;
    }

    public void setBbscookiename(String bbscookiename) {
        this.bbscookiename = bbscookiename;
    }

    /** Value of the forum's login cookie. */
    public String getBbscookievalue() {
        return bbscookievalue;
    }

    public void setBbscookievalue(String bbscookievalue) {
        this.bbscookievalue = bbscookievalue;
    }
}
