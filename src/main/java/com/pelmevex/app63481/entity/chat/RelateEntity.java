/*
 * Holds an int ret, a String text and a DataBean payload carrying a single int relate; getData
 * returns null when no payload was set, so getData().getRelate() needs a null check first.
 */
package com.pelmevex.app63481.entity.chat;

public class RelateEntity {

    private DataBean data;
    private int ret;
    private String text;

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

        private int relate;

        public int getRelate() {
            return relate;
        }

        public void setRelate(int relate) {
            this.relate = relate;
        }
    }
}
