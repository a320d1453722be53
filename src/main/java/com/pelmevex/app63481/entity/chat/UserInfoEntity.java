/*
 * The user-info reply: BaseEntity carries a single DataEntity with the user's name and avatar.
 */
package com.pelmevex.app63481.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Server data of user info, parsed by fastjson.
 */
public class UserInfoEntity extends BaseEntity<UserInfoEntity.DataEntity> {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /**
         * Both fields are strings as sent and stay null if the server omits them.
         */
        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
