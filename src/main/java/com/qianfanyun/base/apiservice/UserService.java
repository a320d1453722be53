package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AuthListEntity;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.qianfanyun.base.entity.my.PayListEntity;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.entity.user.UserInfoEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** User endpoints: session check, identity, follow, profile and paid content lists. */
public interface UserService {

    /** 实名认证结果 */
    @GET("user/face-result")
    Call<BaseEntity<FaceAuthResultEntity>> faceResult(@Query("type") int type);

    /** 提交实名认证 (path chosen here): the real name and ID number; the state becomes 0 (审核中) */
    @FormUrlEncoded
    @POST("user/identify-apply")
    Call<BaseEntity<Void>> identifyApply(@Field("name") String name, @Field("id_number") String idNumber);

    /** 校验当前登录状态 (login_status 1 = still logged in on this device) */
    @GET("user/get-token")
    Flowable<BaseEntity<UserInfoEntity>> getToken(@Query("device_id") String deviceId);

    /** 注销账号前的隐私状态 */
    @GET("user/private-info")
    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateInfo();

    /** 是否绑定手机 */
    @GET("user/is-bind-phone")
    Call<BaseEntity<UserDataEntity>> isBindPhone(@Query("type") int type);

    /** 机构认证信息 */
    @GET("user/institution-auth-info")
    Call<BaseEntity<AuthListEntity>> institutionAuthInfo();

    /** 关注(1)/取消关注(0)用户 */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int type);

    /** type 2: uid removes fansUid from its fans. */
    @FormUrlEncoded
    @POST("user/follow")
    Call<BaseEntity<String>> followUser(@Field("uid") String uid, @Field("type") int type, @Field("fans_uid") int fansUid);

    /** 付费内容列表 */
    @GET("user/pay-list")
    Call<BaseEntity<PayListEntity.DataEntity>> payList(@Query("uid") String uid, @Query("page") int page, @Query("cursor") int cursor);

    /** 企业/机构用户信息 */
    @GET("user/userinfo")
    Call<BaseEntity<CompanyActivityEntity.DataEntity>> userinfo(@Query("uid") String uid);

    /** 交友资料 */
    @GET("user/jiaoyou-info")
    Call<BaseEntity<MakeFriendsData>> userJiaoyouInfo(@Query("uid") int uid);
}
