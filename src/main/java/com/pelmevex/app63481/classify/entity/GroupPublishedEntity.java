/*
 * Response envelope for a group lookup: data wraps one GroupInfoEntity in group plus an int next.
 * Every accessor just reads or writes a public field, so data and group stay null until set and
 * callers check both before reading the group's values.
 */
package com.pelmevex.app63481.classify.entity;

/**
 * 描述: 分类分组信息
 */
public class GroupPublishedEntity {
    /**
     * ret : 1
     * text : ""
     * data : {"group":{"direct":"c_12803","group_id":12842,"group_name":"家教","id_in_category":86,"name_in_category":"其他"},"next":0}
     */

    public int ret;
    public String text;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {
        /**
         * group : {"direct":"c_12803","group_id":12842,"group_name":"家教","id_in_category":86,"name_in_category":"其他"}
         * next : 0
         */

        public GroupInfoEntity group;
        /**
         * The sample sends 0 here; it is an int, so an absent value also reads as 0.
         */
        public int next;

        public GroupInfoEntity getGroup() {
            return group;
        }

        public int getNext() {
            return next;
        }

        public void setGroup(GroupInfoEntity group) {
            this.group = group;
        }

        public void setNext(int next) {
            this.next = next;
        }

    }
}
