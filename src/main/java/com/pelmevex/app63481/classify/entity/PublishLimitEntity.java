/*
 * Response envelope whose data holds two status-and-message pairs: overate_status goes with
 * overate_text, and open_category_status goes with open_category_text. In the sample both statuses
 * are 0. All accessors just read or write public fields, and data is null until set.
 */
package com.pelmevex.app63481.classify.entity;

/**
 * Describe: 是否可以发布信息返回的Gson实体类
 */
public class PublishLimitEntity {

    /**
     * ret : 1
     * text : ""
     * data : {"overate_status":0,"open_category_text":"欢迎您，够做爱做的事","open_category_status":0,"overate_text":"信息1"}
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

    /**
     * Each status is an int rather than a boolean, so whatever number the response sends is kept
     * as is, and the String of the same name prefix holds the message that goes with it.
     */
    public static class DataBean {
        /**
         * overate_status : 0
         * open_category_text : 欢迎您，够做爱做的事
         * open_category_status : 0
         * overate_text : 信息1
         */

        public int overate_status;
        public String open_category_text;
        public int open_category_status;
        public String overate_text;

        public int getOpen_category_status() {
            return open_category_status;
        }

        public String getOpen_category_text() {
            return open_category_text;
        }

        public int getOverate_status() {
            return overate_status;
        }

        public String getOverate_text() {
            return overate_text;
        }

        public void setOpen_category_status(int open_category_status) {
            this.open_category_status = open_category_status;
        }

        public void setOpen_category_text(String open_category_text) {
            this.open_category_text = open_category_text;
        }

        public void setOverate_status(int overate_status) {
            this.overate_status = overate_status;
        }

        public void setOverate_text(String overate_text) {
            this.overate_text = overate_text;
        }
    }
}
