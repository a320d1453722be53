/*
 * Holds a live's host, of whom only the avatar is mapped, together with a live count and a gift
 * count.
 */
package com.pelmevex.app63481.entity.live;

import java.io.Serializable;

/**
 * Server data of live, parsed by fastjson.
 */
public class LiveEntity implements Serializable {
    private UserEntity user;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    /**
     * The anchor of the live room.
     */
    public static class UserEntity implements Serializable {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Fields declared after the nested class still bind normally, since fastjson maps by property
     * name, not by position.
     */
    private int live_num;

    public int getLive_num() {
        return live_num;
    }

    public void setLive_num(int live_num) {
        this.live_num = live_num;
    }

    /**
     * gift_num is kept as text while live_num is an int; absent keys give null and 0 respectively.
     */
    private String gift_num;

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }
}
