package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * The server's plain answer to an action (reply, follow, like...): ret, text and, where the
 * action created something, its id, parsed by fastjson.
 */
public class SimpleReplyEntity implements Serializable {
    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * What the action created.
     */
    public static class DataEntity implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
