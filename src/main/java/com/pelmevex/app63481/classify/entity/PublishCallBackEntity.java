/*
 * Response envelope returned after publishing: text carries a message and data holds four ints,
 * need_check, info_id, get_new_refresh and order_id. info_id is an int like
 * CommitResultEntity.infoId, whose comment ties that field to the id returned by publishing. All
 * accessors just read or write public fields.
 */
package com.pelmevex.app63481.classify.entity;

public class PublishCallBackEntity {

    /**
     * ret : 1
     * text : 信息已经发布
     * data : {"need_check":0,"info_id":569658,"get_new_refresh":0,"order_id":2484719}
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
     * data stays null until set, so check it before reading info_id or order_id; in the sample
     * need_check and get_new_refresh are both 0.
     */
    public static class DataBean {
        /**
         * need_check : 0
         * info_id : 569658
         * get_new_refresh : 0
         * order_id : 2484719
         */

        public int need_check;
        public int info_id;
        public int get_new_refresh;
        public int order_id;

        public int getGet_new_refresh() {
            return get_new_refresh;
        }

        public int getInfo_id() {
            return info_id;
        }

        public int getNeed_check() {
            return need_check;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setGet_new_refresh(int get_new_refresh) {
            this.get_new_refresh = get_new_refresh;
        }

        public void setInfo_id(int info_id) {
            this.info_id = info_id;
        }

        public void setNeed_check(int need_check) {
            this.need_check = need_check;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
