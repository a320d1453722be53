package com.qianfanyun.base.wedgit.expression.service;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.base.wedgit.expression.entity.ExpressionCollectionState;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Custom expression (sticker) endpoints: the user's list, sorting, deleting, adding, collecting. */
public interface SmileDataApi {

    /** 某分类下的表情，分页 */
    @GET("expression/face-list")
    Call<BaseEntity<List<EveryBigSmileExpression>>> faceList(@Query("category_id") String categoryId, @Query("page") int page, @Query("page_size") int pageSize);

    /** 按给定顺序排序; ids are comma-separated. */
    @FormUrlEncoded
    @POST("expression/sort")
    Call<BaseEntity<Void>> sort(@Field("ids") String ids);

    /** 删除; ids are comma-separated. */
    @FormUrlEncoded
    @POST("expression/delete")
    Call<BaseEntity<Void>> delete(@Field("ids") String ids);

    /** 添加一张已上传的图片为表情 */
    @FormUrlEncoded
    @POST("expression/create")
    Call<BaseEntity<EveryBigSmileExpression>> create(@Field("category_id") String categoryId, @Field("key") String key,
                                                     @Field("width") String width, @Field("height") String height);

    /** 表情是否已收藏 */
    @GET("expression/collect-status")
    Call<BaseEntity<ExpressionCollectionState>> collectStatus(@Query("code") String code);

    /** 收藏表情 */
    @FormUrlEncoded
    @POST("expression/collect")
    Call<BaseEntity<EveryBigSmileExpression>> collect(@Field("code") String code);
}
