/*
 * Holds the reply to a gift send: an integer ret, a text string and a nested DataEntity with
 * is_pay and order_id. Every field is public and is also reachable through plain getters and
 * setters, so callers may use either form.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftSendApiEntity {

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
     * Nested payload of the send reply; its fields are ints, so on a new object any value never
     * set reads as zero.
     */
    public static class DataEntity {

        public int is_pay;
        public int order_id;

        public int getIs_pay() {
            return is_pay;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setIs_pay(int is_pay) {
            this.is_pay = is_pay;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }
    }
}
