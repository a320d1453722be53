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
    }
}
