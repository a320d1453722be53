package com.pelmevex.app63481.entity.home;

import java.io.Serializable;

/**
 * Server data of home topic, parsed by fastjson.
 */
public class HomeTopicEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
    }
}
