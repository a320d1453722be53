package com.wangjing.dbhelper.model;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * An account that signed in on this device: uid, name and the password kept Base64-encoded.
 * Two entries are the same account when their uids are equal.
 */
public class UserLoginEntity {
    private int uid;
    private String userName;
    private String userPassword;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** The stored (encoded) password. */
    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    /** The password decoded from Base64, or "" when none is stored or it does not decode. */
    public String getDecodeUserPassword() {
        if (userPassword == null || userPassword.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(userPassword, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserLoginEntity && ((UserLoginEntity) o).uid == uid;
    }

    @Override
    public int hashCode() {
        return uid;
    }
}
