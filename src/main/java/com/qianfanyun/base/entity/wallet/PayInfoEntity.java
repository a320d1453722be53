package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

/**
 * Server data of pay info, parsed by fastjson.
 */
public class PayInfoEntity implements Serializable {
    /**
     * Part of the server data: pay info.
     */
    public static class PayInfoData implements Serializable {
        public int order_id;
        public String number;
        public String amount;
        /** The caller's balance, and 1 when it covers the amount. */
        public String balance;
        public int balance_enough;
        /** The pay types offered (1 Alipay, 2 WeChat, 8 the balance). */
        public java.util.List<Integer> pay_types;

    }
}
