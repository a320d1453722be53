/*
 * Holds income data as an int ret, a String text and a payload. The payload carries two
 * GiftIncomeDetailEntity values, gold and cash, that share one type and differ only by the field
 * holding them.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftIncomeEntity {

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
         * Either field may be null if never set, so check each one on its own.
         */
        public GiftIncomeDetailEntity gold;
        public GiftIncomeDetailEntity cash;

        public GiftIncomeDetailEntity getGold() {
            return gold;
        }

        public GiftIncomeDetailEntity getCash() {
            return cash;
        }

        public void setGold(GiftIncomeDetailEntity gold) {
            this.gold = gold;
        }

        public void setCash(GiftIncomeDetailEntity cash) {
            this.cash = cash;
        }
    }
}
