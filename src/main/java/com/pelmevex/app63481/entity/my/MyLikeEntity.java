package com.pelmevex.app63481.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.Collection;

/**
 * Server data of my like, parsed by fastjson.
 */
public class MyLikeEntity extends BaseEntity<Collection<? extends MyLikeEntity.MyLikeData>> {
    /**
     * Part of the server data: my like, one person (the server's user card).
     */
    public static class MyLikeData implements Serializable {
        private int user_id;
        private String username;
        private String avatar;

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

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
