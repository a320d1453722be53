/*
 * Wraps one user's profile under data, as the server sends it. Most fields stay strings, including
 * height and age, so they are shown as sent with no parsing; gender, is_vip and is_online are
 * ints.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * Server data of meet record list user, parsed by fastjson.
 */
public class MeetRecordListUserEntity implements Serializable {
    /**
     * Null when the server omits data, so callers check it before reading any field.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        private String education;

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        /**
         * A string, so any unit or blank value passes through untouched.
         */
        private String height;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        /**
         * A string too, so convert it before comparing or sorting by age.
         */
        private String age;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        /**
         * Primitive, so an absent gender reads as 0.
         */
        private int gender;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        private int is_vip;

        /**
         * Returns the raw int as set, 0 when never set.
         */
        public int is_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Text as sent, not parsed into a time.
         */
        private String last_login;

        public String getLast_login() {
            return last_login;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        /**
         * Primitive int, 0 when the server omits it.
         */
        private int is_online;

        public int is_online() {
            return is_online;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        /**
         * Avatar address as sent; may be null.
         */
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
