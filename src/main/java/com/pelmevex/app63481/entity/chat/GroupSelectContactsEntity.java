/*
 * Holds an int ret, a String text and a list of ContactsEntity groups, each pairing a letter with
 * a list of ContactsDetailEntity entries; every accessor passes values through without null
 * defaults.
 */
package com.pelmevex.app63481.entity.chat;

import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;

import java.util.List;

public class GroupSelectContactsEntity {
    private List<ContactsEntity> data;
    private int ret;
    private String text;

    public List<ContactsEntity> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<ContactsEntity> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A separate type from the ContactsEntity classes nested in PickAtUserEntity and
     * ResultContactsEntity, even though the fields match, so instances cannot be passed between
     * them.
     */
    public static class ContactsEntity {
        private String letter;
        private List<ContactsDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public List<ContactsDetailEntity> getList() {
            return list;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public void setList(List<ContactsDetailEntity> list) {
            this.list = list;
        }
    }
}
