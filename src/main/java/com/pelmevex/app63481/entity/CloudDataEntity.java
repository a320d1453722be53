/*
 * Response with a ret status, a text message and a nested DataEntity holding a single link string;
 * the outer and nested classes are both Serializable, so a whole instance can be serialized
 * together.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

public class CloudDataEntity implements Serializable {

    private int ret;
    private String text;
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A static nested class, so it needs no outer instance; getLink returns null until a link is
     * set.
     */
    public static class DataEntity implements Serializable {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
