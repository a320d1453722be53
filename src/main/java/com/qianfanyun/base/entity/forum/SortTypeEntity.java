package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Server data of sort type, parsed by fastjson.
 */
public class SortTypeEntity implements Serializable {
}
