package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Server data of forum init, parsed by fastjson.
 */
public class ForumInitEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
    }
}
