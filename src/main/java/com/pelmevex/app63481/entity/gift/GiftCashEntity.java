/*
 * Holds a result as an int ret, a String text and a payload of msg and title strings. There is no
 * logic beyond field access.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftCashEntity {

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
     * Both strings are null unless set; no defaults are applied.
     */
    public static class DataEntity {

        public String msg;
        public String title;

        public String getMsg() {
            return msg;
        }

        public String getTitle() {
            return title;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
