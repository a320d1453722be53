package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of coupon, parsed by fastjson.
 */
public class CouponEntity implements Serializable {

    public java.util.List<CouponBean> list;
    public int total;
    public int unused_num;

}
