package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

/**
 * Server data of create order, parsed by fastjson.
 */
public class CreateOrderEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /** The new order's id, which PayActivity pays. */
        public int order_id;
        public String number;
        public String amount;

    }
}
