/*
 * Declares Retrofit endpoints for a user's profile page. All three return the same
 * ModuleDataEntity.DataEntity payload and differ in how they page: by year plus last side and post
 * ids, or by a string cursor.
 */
package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * describe: 用户主页接口
 */
public interface ProfileService {


    @FormUrlEncoded
    @POST("user/profile")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserProfile(@Field("uid") int uid);

    /**
     * 通过年月获取详情
     */
    @GET("user/list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserList(
            @Query("uid") int uid,
            @Query("last_year") String last_year,
            @Query("last_side_id") long last_side_id,
            @Query("last_post_id") long last_post_id
            );

    /**
     * 用户分类信息列表
     */
    @FormUrlEncoded
    @POST("fenlei/user-infoes")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getUserInfoes(@Field("cursor") String cursor, @Field("user_id") int userId);

}
