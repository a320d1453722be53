/*
 * Holds a profile header: a fan count kept as text, plus a nested user with an avatar and three
 * int flags (gender, is_vip, is_followed). The class has only accessors.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of person head item, parsed by fastjson.
 */
public class PersonHeadItemEntity implements Serializable {
    /**
     * Held as a String, so the value shows exactly as sent, and counting on it needs parsing.
     */
    private String fans;
    private UserEntity user;

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * Part of the server data: user.
     */
    public static class UserEntity implements Serializable {
        /**
         * The int flags below default to 0 when their keys are absent, which cannot be told apart
         * from a sent 0.
         */
        private String avatar;
        private int gender;
        private int is_vip;
        private int is_followed;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setIs_followed(int is_followed) {
            this.is_followed = is_followed;
        }

        public int getIs_followed() {
            return is_followed;
        }
    }
}
