/*
 * Holds gift options as an int ret, a String text and a payload. The payload carries a list of
 * GiftDialogEntity options and a gold String, with no logic beyond field access.
 */
package com.pelmevex.app63481.entity.gift;

import java.util.List;

public class GiftDialogApiEntity {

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

        public List<GiftDialogEntity> gifts;
        /**
         * A String here while GiftDialogEntity.gold is an int, so comparing this value with a
         * gift's gold needs a parse first.
         */
        public String gold;

        public List<GiftDialogEntity> getGifts() {
            return gifts;
        }

        public String getGold() {
            return gold;
        }

        public void setGifts(List<GiftDialogEntity> gifts) {
            this.gifts = gifts;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }
    }
}
