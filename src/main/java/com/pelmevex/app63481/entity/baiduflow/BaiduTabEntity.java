/*
 * Tab descriptor pairing a display name with a numeric source type taken from the constants below.
 * It has no setters, but both fields are public and can change after construction.
 */
package com.pelmevex.app63481.entity.baiduflow;

public class BaiduTabEntity {

    public static final int TYPE_NEW = 0;//新消息
    public static final int TYPE_IMAGE = 1;//图文
    public static final int TYPE_VIDEO = 2;//视频
    /**
     * Shares the value 2 with TYPE_VIDEO, so a source_type of 2 cannot tell the two apart.
     */
    public static final int TYPE_INFO_FLOW  = 2;//信息流
    public static final int TYPE_FORUM	= 3;//论坛贴子
    public static final int TYPE_TOPIC	= 4;//话题
    public static final int TYPE_PAI = 5;//抛抛
    public static final int TYPE_FORUM_HOT	= 6;//论坛热点
    public static final int TYPE_SPECIAL_TOPIC 	= 7;//专题
    public static final int TYPE_WEB	= 8;//网页类型
    public static final int TYPE_ACTIVITY	= 9;//活动
    public static final int TYPE_CLASSIFY	= 10;//分类信息


    public String tabName;
    public int source_type;
    public BaiduTabEntity(int type,String name){
        source_type = type;
        tabName = name;
    }

}
