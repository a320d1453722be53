/*
 * Response envelope listing spending records: data holds an int cursor and a feed of FeedBean
 * entries, each with cost, direct, info_id, time and title. Every accessor just reads or writes a
 * public field, so data and feed are null until set and need checking before iteration.
 */
package com.pelmevex.app63481.classify.entity;

import java.util.List;

public class MyConsumeEntity {

    public int ret;
    public String text;
    public DataBean data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public DataBean getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * cursor : 7
         * feed : [{"cost":"0.00","direct":"","info_id":569605,"time":"2016-08-03 16:17:38","title":"hgdgkgkj"},{"cost":"0.00","direct":"","info_id":569602,"time":"2016-08-03 16:08:34","title":"的讲话的"},{"cost":"5.00","direct":"","info_id":569592,"time":"2016-08-03 14:43:13","title":"分类"},{"cost":"0.00","direct":"","info_id":569578,"time":"2016-08-02 15:21:15","title":"8.2"},{"cost":"0.00","direct":"","info_id":569452,"time":"2016-08-01 16:51:51","title":"发爱神的箭"},{"cost":"0.00","direct":"","info_id":569454,"time":"2016-07-29 10:59:26","title":"gfgfgf"},{"cost":"0.00","direct":"","info_id":569351,"time":"2016-07-28 18:02:04","title":"CXCSC"}]
         */

        public int cursor;
        /**
         * In the sample, cursor is 7 and feed holds seven entries ordered newest first by time;
         * info_id does not follow that order strictly, since 569452 comes before 569454.
         */
        public List<FeedBean> feed;

        public int getCursor() {
            return cursor;
        }

        public List<FeedBean> getFeed() {
            return feed;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        public void setFeed(List<FeedBean> feed) {
            this.feed = feed;
        }

        /**
         * One record. cost is text with two decimals, such as "0.00" or "5.00", so it must be
         * parsed before summing. time is a formatted date-time string rather than a number, and
         * direct is empty in every sample entry.
         */
        public static class FeedBean {
            /**
             * cost : 0.00
             * direct :
             * info_id : 569605
             * time : 2016-08-03 16:17:38
             * title : hgdgkgkj
             */

            public String cost;
            public String direct;
            /**
             * The only numeric value in an entry; in the sample it is a six-digit id such as
             * 569605.
             */
            public int info_id;
            public String time;
            public String title;

            public String getCost() {
                return cost;
            }

            public String getDirect() {
                return direct;
            }

            public int getInfo_id() {
                return info_id;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public void setInfo_id(int info_id) {
                this.info_id = info_id;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
