/*
 * Mutable page state for publishing a post. It holds forum details, the chosen theme and
 * classification, the anonymity flag, location, title, tag, function name, a webview entry flag
 * and several lists. Fields are public and set directly by callers; list fields start empty rather
 * than null.
 */
package com.pelmevex.app63481.newforum.entity;

import com.pelmevex.app63481.entity.forum.ClassifyInfoEntity;
import com.qianfanyun.base.entity.forum.ForumInitEntity;
import com.qianfanyun.base.entity.forum.SortTypeEntity;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.pai.MarkSetItem;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.ArrayList;
import java.util.List;

public class OldPublishForumPageData {
    public ForumInitEntity.DataEntity mDataEntity;                   //详细信息
    public int typePosition;                                        //选择的位置
    public ThemeTypeEntity mThemeType;                                //选择的主题
    /**
     * Starts at -1 rather than 0, so an unassigned value can be told apart from one set to 0.
     */
    public int mThemeRequired = -1;                                   //选择的主题是否必选
    public SortTypeEntity classifyEntity;                            //选择的分类
    public int anonymous = 0;                                     //是否匿名 0 表示为非匿名 1表示为匿名
    /**
     * Starts at -1 until a position is assigned.
     */
    public int mCurrentPosition = -1;
    /**
     * Boxed Double, so latitude and longitude stay null until set; unboxing them while null throws
     * NullPointerException.
     */
    public Double mLatitude;
    public Double mLongitude;
    public String fid = "";                       //forumPublishEnterFrom ==1 要用到的fid
    public String fname = "";                  //从JS页面获取过来的 版块名称，如果有的话

    public String publishTitle = "";          //帖子标题
    public String tag = "";                       //从js获取
    public String functionName = "";             //需要展示的功能
    public boolean isWebviewPublishForum = false;   //是否从webview 进入本页面

    /**
     * These four lists start as empty ArrayLists, so callers can add to them without a null check.
     */
    public List<ClassifyInfoEntity> classifyInfoList = new ArrayList<>();         //总分类信息获取eg:品类
    public List<TypesBean> mList = new ArrayList<>();
    public List<NewAddImgTextEntity> mAddList = new ArrayList<>();
    public List<MarkSetItem> mark_set = new ArrayList<>();       //MarkSet数据

    /**
     * typeId and sortId both start at 0.
     */
    public int typeId = 0;               //主题id
    public int sortId = 0;               //分类id

    @Override
    public String toString() {
        // Includes every field except mark_set.
        return "OldPublishForumPageData{" +
                "mDataEntity=" + mDataEntity +
                ", typePosition=" + typePosition +
                ", mThemeType=" + mThemeType +
                ", mThemeRequired=" + mThemeRequired +
                ", classifyEntity=" + classifyEntity +
                ", anonymous=" + anonymous +
                ", mCurrentPosition=" + mCurrentPosition +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", fid='" + fid + '\'' +
                ", fname='" + fname + '\'' +
                ", publishTitle='" + publishTitle + '\'' +
                ", tag='" + tag + '\'' +
                ", functionName='" + functionName + '\'' +
                ", isWebviewPublishForum=" + isWebviewPublishForum +
                ", classifyInfoList=" + classifyInfoList +
                ", mList=" + mList +
                ", mAddList=" + mAddList +
                ", typeId=" + typeId +
                ", sortId=" + sortId +
                '}';
    }
}
