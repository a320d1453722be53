/*
 * Holds an int ret, a String text and a list of ContactsEntity groups, each grouping
 * ContactsDetailEntity entries under a letter; all accessors pass values through, so any of them
 * may return null.
 */
package com.pelmevex.app63481.entity.chat;

import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;

import java.util.List;

public class PickAtUserEntity {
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
     * Has the same fields as GroupSelectContactsEntity.ContactsEntity but is a distinct type, so
     * converting between the two needs a field-by-field copy.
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
