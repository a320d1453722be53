/*
 * A row stored through ActiveAndroid, whose Model base supplies the id and the save and delete
 * calls. Each field maps to the column named in its annotation.
 */
package com.pelmevex.app63481.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

/**
 * A stored record of user data, kept with ActiveAndroid.
 */
public class UserDataEntity extends Model {
    /**
     * Kept as a string rather than a boolean, so it holds whatever text the caller writes.
     */
    @Column(name = "has_received")
    private String has_received;
    @Column(name = "uid")
    private String uid;
    @Column(name = "username")
    private String username;

    public String getHas_received() {
        return has_received;
    }

    public void setHas_received(String has_received) {
        this.has_received = has_received;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
