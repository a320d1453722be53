package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of coupon, parsed by fastjson.
 */
public class CouponBean implements Serializable {
}
