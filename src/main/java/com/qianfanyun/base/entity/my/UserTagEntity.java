package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of user tag, parsed by fastjson.
 */
public class UserTagEntity implements Serializable {
    /**
     * Part of the server data: groups.
     */
    public static class GroupsBean implements Serializable {
    }
}
