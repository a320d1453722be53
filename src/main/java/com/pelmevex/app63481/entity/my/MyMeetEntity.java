/*
 * Wraps a member-list reply: ret, text, a login_vip flag, and two lists of MyMeetList rows, one
 * under list and one under data. Each row describes a user with an id, name, avatar, level
 * details, online state, height, age, distance, last login, VIP flag, tags and badges. Only
 * getAvatar and getUser_name swap null for an empty string; every other getter returns the stored
 * value as is.
 */
package com.pelmevex.app63481.entity.my;

import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.List;

public class MyMeetEntity {

    private int ret;
    private String text;
    /**
     * login_vip is an int flag and reads 0 when unset.
     */
    private int login_vip;
    /**
     * list and data hold the same row type but are set separately, and neither getter falls back
     * to the other. Callers must read whichever field the reply actually filled, since the other
     * stays null.
     */
    private List<MyMeetList> list;
    private List<MyMeetList> data;

    public List<MyMeetList> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public int getLogin_vip() {
        return login_vip;
    }

    public List<MyMeetList> getList() {
        return list;
    }

    public void setData(List<MyMeetList> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLogin_vip(int login_vip) {
        this.login_vip = login_vip;
    }

    public void setList(List<MyMeetList> list) {
        this.list = list;
    }

    public static class MyMeetList {

        private int user_id;
        private String user_name;
        private String avatar;
        /**
         * All the level values are strings, u_level_num included, so a numeric comparison needs
         * parsing first. u_level_gender is the only int in the level group.
         */
        private String u_level;
        private String u_level_num;
        private String u_level_name;
        private int u_level_gender;
        private int is_online;
        /**
         * height, age and distance are text, not numbers. distance_desc is a separate string
         * stored beside distance.
         */
        private String height;
        private String age;
        private String distance;
        private String distance_desc;
        private String last_login;
        private int is_vip;
        private UserTagEntity tags;
        /**
         * badges is a plain List<String> with no default, so it stays null until setBadges runs.
         */
        private List<String> badges;

        public String getAge() {
            return age;
        }

        /**
         * A null avatar comes back as "", so the result can be passed on without a null check; the
         * field itself stays null.
         */
        public String getAvatar() {
            return avatar != null ? avatar : "";
        }

        public List<String> getBadges() {
            return badges;
        }

        public String getDistance() {
            return distance;
        }

        public String getDistance_desc() {
            return distance_desc;
        }

        public String getHeight() {
            return height;
        }

        public int getIs_online() {
            return is_online;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getLast_login() {
            return last_login;
        }

        public UserTagEntity getTags() {
            return tags;
        }

        public String getU_level() {
            return u_level;
        }

        public int getU_level_gender() {
            return u_level_gender;
        }

        public String getU_level_name() {
            return u_level_name;
        }

        public String getU_level_num() {
            return u_level_num;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * Same fallback as getAvatar. For example, after setUser_name(null), getUser_name()
         * returns "", while getAge() on the same unset row returns null.
         */
        public String getUser_name() {
            return user_name != null ? user_name : "";
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBadges(List<String> badges) {
            this.badges = badges;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setDistance_desc(String distance_desc) {
            this.distance_desc = distance_desc;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setIs_online(int is_online) {
            this.is_online = is_online;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public void setLast_login(String last_login) {
            this.last_login = last_login;
        }

        public void setTags(UserTagEntity tags) {
            this.tags = tags;
        }

        public void setU_level(String u_level) {
            this.u_level = u_level;
        }

        public void setU_level_gender(int u_level_gender) {
            this.u_level_gender = u_level_gender;
        }

        public void setU_level_name(String u_level_name) {
            this.u_level_name = u_level_name;
        }

        public void setU_level_num(String u_level_num) {
            this.u_level_num = u_level_num;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

    }
}
