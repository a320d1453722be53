/*
 * Holds a type string alongside a list of feed items.
 */
package com.pelmevex.app63481.entity.baiduflow;

import java.util.List;

public class BaiduInfoData {

    public String type;

    public List<BaiduInfoItem> items;
}
