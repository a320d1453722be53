package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ResultAllForumEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectResponse;

import com.pelmevex.app63481.newforum.entity.ForumPreviewResultData;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Forum endpoints: plates, threads, likes, collections and the new publish page. */
public interface ForumService {

    /** 搜索可添加的商品; the keyword comes URL-encoded already. */
    @GET("forum/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> getGoodsList(@Query(value = "keyword", encoded = true) String keyword, @Query("page") int page);

    /** 发帖页数据 (target_type 0 = a forum plate) */
    @GET("forum/publish-info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("target_type") int targetType, @Query("fid") int fid);

    /** 发帖页配置 of a plate */
    @GET("forum/publish-init")
    Flowable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid, @Query("sort_id") int sortId, @Query("new_publish") int newPublish);

    /** 点赞/取消点赞帖子; isLiked is the state before the tap, so the server toggles it. */
    @FormUrlEncoded
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Field("is_liked") int isLiked, @Field("author_id") String authorId, @Field("tid") String tid,
                                                    @Field("content") String content, @Field("position") int position);

    /** 版块首页; null values are left out of the query. */
    @GET("forum/plate-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("type_id") int typeId, @Query("fid") String fid,
                                                                   @Query("order") int order, @Query("sort_id") int sortId, @Query("cursor") String cursor);

    /** 删除自己的帖子 */
    @FormUrlEncoded
    @POST("forum/delete-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Field("tid") String tid, @Field("fid") String fid);

    /** 收藏(1)/取消收藏(0)帖子 */
    @FormUrlEncoded
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> requestCollectThread(@Field("tid") int tid, @Field("is_collect") int isCollect);

    /** 关注(1)/取消关注(0)版块 */
    @FormUrlEncoded
    @POST("forum/favor-forum")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Field("fid") String fid, @Field("type") int type);

    /** 发帖: the post (PublishForumPageData's fields) goes as a JSON body; the answer names the new thread. */
    @POST("forum/publish-thread")
    Call<BaseEntity<ForumPreviewResultData>> publishThread(@Body Map<String, Object> post);

    /** The boards a user may post to. */
    @GET("forum/publish-forums")
    Call<BaseEntity<List<InfoFlowForumExtEntity>>> getPublishForums();
    /** 全部版块: the board groups with their boards. */
    @GET("forum/all-forum")
    Call<BaseEntity<List<ResultAllForumEntity.DataEntity.ForumsEntity>>> getAllForum();
}
