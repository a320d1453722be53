/*
 * Response envelope whose data reports a result through is_collected, done and addLog, with the
 * sample giving true, 1 and 10. All accessors are plain field reads and writes, and data is null
 * until set.
 */
package com.pelmevex.app63481.classify.entity;

/**
 * 描述: 发布成功后
 */
public class MyClassifyResultEntity {
    /**
     * ret : 1
     * text : ""
     * data : {"is_collected":true,"done":1,"addLog":10}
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
         * is_collected : true
         * done : 1
         * addLog : 10
         */

        public boolean is_collected;
        public int done;
        /**
         * Held as a String although the sample sends the number 10, so it must be parsed before
         * use as a number.
         */
        public String addLog;
        /**
         * Not in the sample, so unless a response or setNoMore sets it, it keeps Java's default of
         * false.
         */
        public boolean noMore;

        public String getAddLog() {
            return addLog;
        }

        public int getDone() {
            return done;
        }

        public boolean isIs_collected() {
            return is_collected;
        }

        public boolean isNoMore() {
            return noMore;
        }

        public void setAddLog(String addLog) {
            this.addLog = addLog;
        }

        public void setDone(int done) {
            this.done = done;
        }

        public void setIs_collected(boolean is_collected) {
            this.is_collected = is_collected;
        }

        public void setNoMore(boolean noMore) {
            this.noMore = noMore;
        }
    }
}
