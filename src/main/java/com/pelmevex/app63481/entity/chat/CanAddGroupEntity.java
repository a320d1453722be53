/*
 * Holds a result made of a ret code, a message text and a nested status block. The status block
 * has a text and three int flags. Every accessor simply reads or writes the matching public field.
 */
package com.pelmevex.app63481.entity.chat;

public class CanAddGroupEntity {

    /**
     * ret : 10000
     */

    public int ret;
    public String text;
    public DataEntity data;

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
     * Nested status block. Its close, in and full ints default to 0 when never set, and its text
     * may stay null because the getter does no defaulting.
     */
    public static class DataEntity {
        /**
         * text :
         * close : 0
         * in : 0
         * full : 0
         */

        public String text;
        public int close;
        public int in;
        public int full;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public int getIn() {
            return in;
        }

        public void setIn(int in) {
            this.in = in;
        }

        public int getFull() {
            return full;
        }

        public void setFull(int full) {
            this.full = full;
        }
    }
}
