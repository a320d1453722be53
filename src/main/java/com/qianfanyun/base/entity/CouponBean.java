package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of coupon, parsed by fastjson.
 */
public class CouponBean implements Serializable {

    public int user_coupon_id;
    public String name;
    public String amount;
    public String min_spend;
    public String shop_name;
    /** 0 unused, 1 used. */
    public int status;
    public String status_text;
    public String expire_at;
    /** The code a shop scans; only when the coupon is shown (is_show 1). */
    public String qr_key;

}
