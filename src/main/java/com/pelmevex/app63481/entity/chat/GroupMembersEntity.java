/*
 * Holds a result code ret, a message text and a GroupMembersData payload that carries a list of
 * ContactsDetailEntity users plus an int is_end; every accessor stores or returns its field as is,
 * with no null defaults.
 */
package com.pelmevex.app63481.entity.chat;

import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupMembersEntity {
    private GroupMembersData data;
    private int ret;
    private String text;

    public GroupMembersData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupMembersData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Nested payload; getUsers returns null when no list was set, so callers must check it before
     * iterating.
     */
    public static class GroupMembersData {
        private int is_end;
        private List<ContactsDetailEntity> users;

        public int getIs_end() {
            return is_end;
        }

        public List<ContactsDetailEntity> getUsers() {
            return users;
        }

        public void setIs_end(int is_end) {
            this.is_end = is_end;
        }

        public void setUsers(List<ContactsDetailEntity> users) {
            this.users = users;
        }
    }
}
