package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.pai.PaiRecommendEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Pai (short post) endpoints. */
public interface PaiService {

    /** 活跃用户榜 */
    @GET("pai/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@Query("page") int page, @Query("tab_id") int tabId);

    /** 点赞(1)/取消(0) */
    @FormUrlEncoded
    @POST("pai/like")
    Call<BaseEntity<Void>> requestPaiLike(@Field("id") String id, @Field("is_like") int isLike, @Field("position") int position);

    /** 收藏切换 */
    @FormUrlEncoded
    @POST("pai/collect")
    Call<BaseEntity<CollectResponse>> requestPaiCollect(@Field("id") String id);

    /** 删除 */
    @FormUrlEncoded
    @POST("pai/delete")
    Call<BaseEntity<Void>> requestPaiDelete(@Field("id") int id);

    /** 发布: text, topic (0 none) and the media paths */
    @FormUrlEncoded
    @POST("pai/publish")
    Call<BaseEntity<SimpleReplyEntity.DataEntity>> publish(@Field("content") String content, @Field("topic_id") int topicId, @Field("media[]") List<String> media);

    /** 详情 with its replies */
    @GET("pai/view")
    Call<BaseEntity<PaiRecommendEntity.DataEntity.ListEntity>> getPaiDetail(@Query("id") String id);

    /** 话题 newest first */
    @GET("pai/topics")
    Call<BaseEntity<List<InfoFlowTopicEntity>>> getTopics(@Query("page") int page);

    /** 用户参与的话题: the topics uid posted in, num = that user's posts in each */
    @GET("pai/my-topics")
    Call<BaseEntity<List<InfoFlowTopicEntity>>> getMyTopics(@Query("uid") int uid);

    /** 小视频 feed: targetId first, then older than cursor ("0" = newest) */
    @GET("pai/video-feed")
    Call<BaseEntity<List<PaiNewDetailEntity>>> getVideoFeed(@Query("mode") int mode, @Query("cursor") String cursor, @Query("target_id") String targetId);
}
