/*
 * Holds only a reply count, kept as a string.
 */
package com.pelmevex.app63481.entity.baiduflow;

public class BaiduInfoReplay {
    public String reply_num;
}
