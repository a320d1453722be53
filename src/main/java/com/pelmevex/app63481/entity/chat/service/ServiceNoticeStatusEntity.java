/*
 * Uses the same ret, text and data shape as ServiceDetailEntity, but the payload carries only the
 * ignoreNotice int. Nothing here links it to the detail object's field of the same name.
 */
package com.pelmevex.app63481.entity.chat.service;

public class ServiceNoticeStatusEntity {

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

    public static class DataEntity {

        /**
         * Plain int that reads 0 when never set; no value is given a meaning here.
         */
        public int ignoreNotice;

        public int getIgnoreNotice() {
            return ignoreNotice;
        }

        public void setIgnoreNotice(int ignoreNotice) {
            this.ignoreNotice = ignoreNotice;
        }
    }
}
