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
    }
}
