package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/** Paid video endpoints. */
public interface VideoApiService {

    /** 视频详情与评论，按 cursor 分页 */
    @GET("video/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> view(@Query("id") String id, @Query("cursor") String cursor);

    /** 点赞 */
    @FormUrlEncoded
    @POST("video/ping")
    Call<BaseEntity<PraiseResult>> ping(@Field("type") int type, @Field("id") int id);

    /** 观看满时长加经验 */
    @FormUrlEncoded
    @POST("video/add-exp")
    Call<BaseEntity<Void>> addExp(@Field("id") int id);

    /** The paid videos, a page of 10. */
    @GET("video/list")
    Call<BaseEntity<List<ContentPayVideoInfo>>> getVideoList(@Query("page") int page);
}
