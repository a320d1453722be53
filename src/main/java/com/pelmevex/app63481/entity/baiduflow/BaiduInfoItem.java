/*
 * Feed entry whose item type for list rendering is chosen from the number of cover images it has.
 */
package com.pelmevex.app63481.entity.baiduflow;

import e.u.d.a.c.ItemTypeProvider;

import java.util.List;

public class BaiduInfoItem implements ItemTypeProvider {

    public static final int NOIMAGE = 9999;

    public static final int ONEIMAGE = 9998;

    public static final int TWOIMAGE = 9997;

    public static final int THREEIMAGE = 9996;

    public String updateTime; //更新时间
    public String id ;
    public String title;
    public String brief; //内容摘要
    public String detailUrl; //文章内页地址
    public List<String> images; //封面小图
    public List<Tag> tags; //标签
    public CatInfo catInfo;
    public int readCounts;
    public String source; //内容源

    public List<String> showDc;
    public List<String> clickDc;

    public boolean hasClick;

    public String bigPicUrl; //本地参数 大图的网址




    /**
     * A null or empty images list gives NOIMAGE, and so does a list of more than three. One image
     * gives ONEIMAGE, and two or three both give THREEIMAGE, so TWOIMAGE is never returned here.
     * For example, a list of two URLs yields 9996.
     */
    @Override
    public int getItemType() {
        int model = BaiduInfoItem.NOIMAGE;
        if (images != null&&images.size()!=0) {
            if (images.size() == 1) {
                model = BaiduInfoItem.ONEIMAGE;
            } else if (images.size() == 2) {
                model = BaiduInfoItem.THREEIMAGE;
            } else if (images.size() == 3) {
                model = BaiduInfoItem.THREEIMAGE;
            } else {
                model = BaiduInfoItem.NOIMAGE;
            }
        }
        return model;
    }


}
