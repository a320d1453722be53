/*
 * One entry of the meet record list: the other user, wrapped one level deep, plus text for the
 * times, the entry itself and the last access, each filled through its setter.
 */
package com.pelmevex.app63481.entity;

import com.pelmevex.app63481.entity.home.DatingHomeHeaderEntity;

import java.io.Serializable;

/**
 * Server data of meet record list, parsed by fastjson.
 */
public class MeetRecordListEntity implements Serializable {
    /**
     * Reaching the user's header data takes getUser().getData(), and either step can be null when
     * the server omits that level.
     */
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * Part of the server data: the visiting/visited user, wrapped in data.
     */
    public static class UserEntity implements Serializable {
        private DatingHomeHeaderEntity data;

        public DatingHomeHeaderEntity getData() {
            return data;
        }

        public void setData(DatingHomeHeaderEntity data) {
            this.data = data;
        }
    }

    /**
     * Kept as the text the server sends; nothing here parses a count or time out of it.
     */
    private String times_desc;

    public String getTimes_desc() {
        return times_desc;
    }

    public void setTimes_desc(String times_desc) {
        this.times_desc = times_desc;
    }

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Also display text as sent, not a timestamp.
     */
    private String last_access_desc;

    public String getLast_access_desc() {
        return last_access_desc;
    }

    public void setLast_access_desc(String last_access_desc) {
        this.last_access_desc = last_access_desc;
    }
}
