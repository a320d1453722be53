/*
 * Declares Retrofit GET endpoints for tribe details, activity users, the tribe home feed,
 * rankings, member lists, the caller's own tribe status and home activities. Every argument goes
 * into the query string. Most responses share the ModuleDataEntity.DataEntity module payload,
 * while rank, members and status each return their own type.
 */
package api;

import com.pelmevex.app63481.entity.MyTribeStatusEntity;
import com.pelmevex.app63481.entity.ZhiBuResponseEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Parameter types vary between methods. tribe_id is an int in getTribeIndex and getTribeMembers
 * but a String in getHomeActivities, and page is a String in getTribeIndex and getHomeActivities,
 * so callers must pass the matching type. getTribeRank sends its page size under the key perPage.
 */
public interface TribeService {


    /**
     * 获取部落详情
     */
    @GET("tribe/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeView(@Query("side_id") String sideId);

    /**
     * 获取部落活动用户列表接口
     */
    @GET("tribe/activity-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivityUserList(@Query("activity_id") String activityId, @Query("page") int page);

    /**
     * 部落首页接口
     */
    @GET("tribe/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTribeIndex(@Query("tribe_id") int path_id, @Query("subject_id") String subjectId, @Query("page") String page
            , @Query("cursor") String cursor);

    /**
     * 部落排行
     */
    @GET("tribe/rank")
    Call<BaseEntity<ZhiBuResponseEntity>> getTribeRank(@Query("name") String name, @Query("page") int page, @Query("perPage") int per_page);

    /**
     * 部落成员 (paths chosen here): the tribe's members, 20 a page
     */
    @GET("tribe/member-list")
    Call<BaseEntity<List<UserDataEntity>>> getTribeMembers(@Query("tribe_id") int tribeId, @Query("page") int page);

    /**
     * 部落获取个人状态
     */
    @GET("tribe/my-tribe-status")
    Call<BaseEntity<MyTribeStatusEntity>> getMyTribeStatus();


    /**
     * 首页活动接口
     */
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivities(@Query("tribe_id") String tribe_id, @Query("cate_id") String category_id, @Query("me") String me,
                                                                    @Query("page") String page);



}
