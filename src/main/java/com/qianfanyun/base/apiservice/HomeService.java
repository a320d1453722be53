package com.qianfanyun.base.apiservice;

import com.pelmevex.app63481.entity.ChannelModuleEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.InitStartEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Start-up and home feed endpoints: the splash ads, the start config, the share words, tag pages
 * and the column (channel tab) feeds.
 */
public interface HomeService {

    /** 开机广告 */
    @GET("home/start-ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    /** 启动配置 */
    @GET("init/start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    /** 分享口令文案 */
    @GET("home/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    /** 标签详情页，按页加载 */
    @GET("home/tag-detail")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTagDetail(@Query("tag_id") String tagId, @Query("page") int page, @Query("type") String type);

    /**
     * 栏目数据. cityName is the selected city ("" for none); params are the extra query values of
     * the device (location and the like).
     */
    @GET("home/column-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int tabId, @Query("channel_id") int channelId, @Query("page") int page,
                                                              @Query("cursor") String cursor, @Query("city_name") String cityName,
                                                              @QueryMap Map<String, String> params);

    /** 频道页: the channel by channel_id, else the one of the home module's cid (head, top, feed, ext.tabs). */
    @GET("home/channel-data")
    Call<BaseEntity<ChannelModuleEntity>> getChannelData(@Query("cid") String cid, @Query("channel_id") int channelId,
                                                         @Query("page") int page, @Query("cursor") String cursor);
}
