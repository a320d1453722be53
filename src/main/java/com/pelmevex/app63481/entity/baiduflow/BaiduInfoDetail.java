/*
 * Five string fields for one feed entry; even the counts are strings.
 */
package com.pelmevex.app63481.entity.baiduflow;

public class BaiduInfoDetail {
    public String feed_id;
    public String reply_url;
    public String is_like;
    public String reply_num;
    public String like_num;
}
