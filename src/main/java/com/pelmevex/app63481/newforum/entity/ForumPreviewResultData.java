/*
 * Plain holder for an id, an order id and a share URL.
 */
package com.pelmevex.app63481.newforum.entity;

public class ForumPreviewResultData {
    public String id;
    public String order_id;
    public String share_url;//分享地址
}
