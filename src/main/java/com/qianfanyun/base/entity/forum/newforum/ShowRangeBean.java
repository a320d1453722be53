package com.qianfanyun.base.entity.forum.newforum;

import java.io.Serializable;

/**
 * Server data of show range, parsed by fastjson.
 */
public class ShowRangeBean implements Serializable {
    public String need_cash;
    public String type;
}
