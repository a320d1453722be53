/*
 * Holds a service account's detail as plain data: an int ret, a String text and a nested
 * DataEntity payload. The payload carries the account's profile, follow state, notification
 * setting, a list of ServiceMessageEntity messages and a tree of ServiceMenuEntity menu nodes.
 * Fields are public and each getter or setter only reads or writes its field, so direct access and
 * accessors reach the same state. Nothing is validated or defaulted, so any String or List the
 * caller never set stays null.
 */
package com.pelmevex.app63481.entity.chat.service;

import java.util.List;

public class ServiceDetailEntity {

    /**
     * Null until setData is called; getData returns it unchanged, so callers must null-check
     * before reading the payload.
     */
    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Static nested class, so an instance has no link to any outer ServiceDetailEntity and can be
     * built or passed around on its own.
     */
    public static class DataEntity {

        public int serviceId;
        public String avatar;
        public String username;
        public int followers;
        public String desc;
        /**
         * Stored as ints, not booleans; no value is interpreted here, and an unset field reads 0.
         */
        public int isFollow;
        public int uid;
        public int pushCount;
        /**
         * Holds the same kind of value as ServiceNoticeStatusEntity.DataEntity.ignoreNotice, but
         * the two objects are never synced by this code.
         */
        public int ignoreNotice;
        /**
         * The list is kept by reference, so setMessage stores the caller's list itself and later
         * changes to that list show through getMessage.
         */
        public List<ServiceMessageEntity> message;
        public List<ServiceMenuEntity> menu;

        public int getServiceId() {
            return serviceId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public int getFollowers() {
            return followers;
        }

        public String getDesc() {
            return desc;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getUid() {
            return uid;
        }

        public int getPushCount() {
            return pushCount;
        }

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public List<ServiceMessageEntity> getMessage() {
            return message;
        }

        public List<ServiceMenuEntity> getMenu() {
            return menu;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setFollowers(int followers) {
            this.followers = followers;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setPushCount(int pushCount) {
            this.pushCount = pushCount;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }

        public void setMessage(List<ServiceMessageEntity> message) {
            this.message = message;
        }

        public void setMenu(List<ServiceMenuEntity> menu) {
            this.menu = menu;
        }
    }
}
