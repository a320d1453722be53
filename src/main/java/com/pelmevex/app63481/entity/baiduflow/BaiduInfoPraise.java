/*
 * Holds only a like count, kept as a string.
 */
package com.pelmevex.app63481.entity.baiduflow;

public class BaiduInfoPraise {
    public String like_num;
}
