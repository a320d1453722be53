/*
 * Declares the Retrofit endpoints for account work: password, verify-code and third-party login,
 * registration, password recovery, profile update, phone change and platform binding. Each method
 * only builds a Call whose answer is a BaseEntity wrapping the typed data, and nothing is sent
 * until the caller executes or enqueues it. Every POST here takes a Map that Retrofit sends as the
 * request body, so the field names are set by the callers and not by this interface. The
 * login-type calls (login, loginByVerifyCode, loginByUmeng, thirdLogin, register) all answer with
 * UserDataEntity. The two verify-my-phone-type methods hit the same path; one adds the umeng query
 * parameter.
 */
package api;

import com.pelmevex.app63481.entity.login.SelectCountryEntity;
import com.pelmevex.app63481.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app63481.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app63481.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app63481.entity.login.v5_0.NewUserInfoEntity;
import com.pelmevex.app63481.entity.login.v5_0.UmengTokenDecodeEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * describe: 个人信息相关的接口
 */
public interface UserAccountService {

    /**
     * 修改用户信息
     */
    @POST("user/update")
    Call<BaseEntity<NewUserInfoEntity>> updateUserInfo(@Body Map<String, Object> map);

    /**
     * 获取国家区号列表
     */
    @GET("user/national-mobile")
    Call<BaseEntity<List<SelectCountryEntity.CountryDataEntity>>> getNationalMobiles();

    /**
     * 登录
     */
    @POST("user/login")
    Call<BaseEntity<UserDataEntity>> login(@Body Map<String, Object> params);

    /**
     * 验证码登录
     */
    @POST("user/verifycode-login")
    Call<BaseEntity<UserDataEntity>> loginByVerifyCode(@Body Map<String, Object> params);

    /**
     * 发送验证码
     */
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> params);

    /**
     * 校验验证码
     */
    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> params);

    /**
     * 获取修改平台绑定更改前信息
     */
    @POST("user/change-platform-pre")
    Call<BaseEntity<BindInfoEntity>> getChangePlatformPre(@Body Map<String, Object> params);

    /**
     * 解绑平台
     */
    @POST("user/change-platform-unbind-user")
    Call<BaseEntity<String>> unbindPlatformUser(@Body Map<String, Object> params);

    /**
     * 修改手机号
     */
    @POST("user/change-mobile")
    Call<BaseEntity<String>> changeMobile(@Body Map<String, Object> params);

    /**
     * 获取登录初始化信息
     */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();

    /**
     * 找回密码
     */
    @POST("user/find-pwd")
    Call<BaseEntity<String>> findPassword(@Body Map<String, Object> map);

    /**
     * 注册
     */
    @POST("user/register")
    Call<BaseEntity<UserDataEntity>> register(@Body Map<String, Object> map);

    /**
     * 友盟登录
     */
    @POST("user/umeng-login")
    Call<BaseEntity<UserDataEntity>> loginByUmeng(@Body Map<String, Object> map);

    /**
     * 绑定平台账户
     */
    @POST("user/bind-platform-account")
    Call<BaseEntity<String>> bindPlatformAccount(@Body Map<String, Object> map);

    /**
     * Posts the caller's map as the body to user/find-user-by-umeng. The answer's data is typed as
     * a plain String, as in bindPlatformAccount and unbindPlatformUser, so any structure inside it
     * is for the caller to read.
     */
    @POST("user/find-user-by-umeng")
    Call<BaseEntity<String>> findUserByUmeng(@Body Map<String, Object> map);

    /**
     * 解密友盟token
     */
    @POST("user/umeng-token-decode")
    Call<BaseEntity<UmengTokenDecodeEntity>> decodeUmengToken(@Body Map<String, Object> map);

    /**
     * 第三方登录
     */
    @POST("user/third-login")
    Call<BaseEntity<UserDataEntity>> thirdLogin(@Body Map<String, Object> map);

    /**
     * 获取图片验证码
     */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> map);

    /**
     * 验证我的手机类型
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneType();

    /**
     * 验证我的手机类型（友盟）
     */
    @GET("user/verify-my-phone-type")
    Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> getVerifyPhoneTypeForUmeng(@Query("umeng") int umeng);
}
