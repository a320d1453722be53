/*
 * Holds a cash detail as an int ret, a String text and a payload. The payload carries a total and
 * a list of CashDetailData entries, each with num and time. Amounts and times are all Strings and
 * never parsed here, so any sum or sort must convert them first.
 */
package com.pelmevex.app63481.entity.gift;

import java.util.List;

public class GiftCashDetailEntity {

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
         * Kept as a String; it is not computed from list, so it can differ from the sum of the
         * entries' num values.
         */
        public String total;
        public List<CashDetailData> list;

        public String getTotal() {
            return total;
        }

        public List<CashDetailData> getList() {
            return list;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setList(List<CashDetailData> list) {
            this.list = list;
        }

        /**
         * Static nested class with two String fields and no outer reference; both fields read null
         * unless set.
         */
        public static class CashDetailData {

            public String num;
            public String time;

            public String getNum() {
                return num;
            }

            public String getTime() {
                return time;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
