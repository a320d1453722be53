/*
 * Holds a gift ranking reply: ret, text and a DataEntity with a hot_king string, a single
 * user_send entry and the rank list, both of GiftHotListEntity. The accessors return and store
 * references directly, so the list and its entries are shared with callers rather than copied.
 */
package com.pelmevex.app63481.entity.gift;

import java.util.List;

public class HotListEntity {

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
     * user_send is kept apart from rank, and nothing here ties it to a position in that list or
     * checks that it appears there.
     */
    public static class DataEntity {

        public String hot_king;
        public GiftHotListEntity user_send;
        public List<GiftHotListEntity> rank;

        public String getHot_king() {
            return hot_king;
        }

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public void setHot_king(String hot_king) {
            this.hot_king = hot_king;
        }

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }

    }
}
