/*
 * Holds a gift list as an int ret, a String text and a payload. The payload carries a single
 * user_send entry, a list of GiftDataEntity items and a rank list of GiftHotListEntity entries.
 */
package com.pelmevex.app63481.entity.gift;

import java.util.List;

public class GiftListEntity {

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
         * Reuses the ranking type for one entry; it is set apart from rank and is not required to
         * appear in that list.
         */
        public GiftHotListEntity user_send;
        public List<GiftDataEntity> items;
        public List<GiftHotListEntity> rank;

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }
    }
}
