package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

/**
 * Server data of pay result, parsed by fastjson.
 */
public class PayResultEntity implements Serializable {
    /**
     * Part of the server data: pay result.
     */
    public static class PayResultData implements Serializable {
        public int order_id;
        public int pay_type;
        /** What a provider's SDK would be handed (Alipay/WeChat); empty for the balance. */
        public String pay_str;
        /** 1 once the order is paid. */
        public int is_pay;

    }
}
