/*
 * Holds received-gift data as an int ret, a String text and a payload. The payload carries gold
 * and cash balances and a gifts_num count as Strings, three int fields pay_enable, gold_convert
 * and cash_convert, and a log of GiftRecordEntity records. There is no logic beyond field access.
 */
package com.pelmevex.app63481.entity.gift;

import java.util.List;

public class GiftReceiveEntity {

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
         * Balances are Strings, so parse them before any comparison or arithmetic.
         */
        public String gold;
        /**
         * These int fields read 0 when unset, and no value is interpreted here.
         */
        public int pay_enable;
        public int gold_convert;
        public int cash_convert;
        public String gifts_num;
        public String cash;
        /**
         * Null until setLog is called; the list is stored and returned by reference.
         */
        public List<GiftRecordEntity> log;

        public String getGold() {
            return gold;
        }

        public int getPay_enable() {
            return pay_enable;
        }

        public int getGold_convert() {
            return gold_convert;
        }

        public int getCash_convert() {
            return cash_convert;
        }

        public String getGifts_num() {
            return gifts_num;
        }

        public String getCash() {
            return cash;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setPay_enable(int pay_enable) {
            this.pay_enable = pay_enable;
        }

        public void setGold_convert(int gold_convert) {
            this.gold_convert = gold_convert;
        }

        public void setCash_convert(int cash_convert) {
            this.cash_convert = cash_convert;
        }

        public void setGifts_num(String gifts_num) {
            this.gifts_num = gifts_num;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }

    }
}
