/*
 * Holds recharge settings: an int is_open flag, min and max kept as Strings, and an int order_id.
 * Because min and max are text, an amount has to be parsed before it can be compared with them,
 * and the ints default to 0.
 */
package com.pelmevex.app63481.entity.wallet;

/**
 * 业务相关  板块__用户充值信息
 */
public class NewAccountRechargeInfoEntity {

    public int is_open;
    public String min;
    public String max;
    public int order_id;

    public int getIs_open() {
        return is_open;
    }

    public String getMax() {
        return max;
    }

    public String getMin() {
        return min;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
