/*
 * The nearby-users reply, with BaseEntity typed to a list so that each DataEntity is one user.
 * Most fields are display strings passed on as sent, while user_gender and user_vip are ints that
 * read 0 when absent.
 */
package com.pelmevex.app63481.entity.chat;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of nearby, parsed by fastjson.
 */
public class NearbyEntity extends BaseEntity<List<NearbyEntity.DataEntity>> {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /**
         * Distance as ready-made text; nothing here parses it into a number, so sorting by
         * distance needs its own parse.
         */
        private String near_distance;

        public String getNear_distance() {
            return near_distance;
        }

        public void setNear_distance(String near_distance) {
            this.near_distance = near_distance;
        }

        /**
         * Also text, not a timestamp.
         */
        private String near_last_time;

        public String getNear_last_time() {
            return near_last_time;
        }

        public void setNear_last_time(String near_last_time) {
            this.near_last_time = near_last_time;
        }

        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        private String user_sign_message;

        public String getUser_sign_message() {
            return user_sign_message;
        }

        public void setUser_sign_message(String user_sign_message) {
            this.user_sign_message = user_sign_message;
        }

        /**
         * A string, not a boolean or int, so callers compare its text rather than test it.
         */
        private String is_join_meet;

        public String getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(String is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        /**
         * Primitive, so it reads 0 when the server omits it.
         */
        private int user_gender;

        public int getUser_gender() {
            return user_gender;
        }

        public void setUser_gender(int user_gender) {
            this.user_gender = user_gender;
        }

        /**
         * Kept as a string; its content is not interpreted here.
         */
        private String lv;

        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        /**
         * An int like user_gender, 0 when absent.
         */
        private int user_vip;

        public int getUser_vip() {
            return user_vip;
        }

        public void setUser_vip(int user_vip) {
            this.user_vip = user_vip;
        }

        /**
         * Icon address as sent; may be null.
         */
        private String user_icon;

        public String getUser_icon() {
            return user_icon;
        }

        public void setUser_icon(String user_icon) {
            this.user_icon = user_icon;
        }

        /**
         * Display name; may be null when omitted.
         */
        private String user_name;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
