package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * Server data of judge new gift, parsed by fastjson.
 */
public class JudgeNewGiftEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
    }
}
