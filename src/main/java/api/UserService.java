package api;

import com.pelmevex.app63481.entity.login.v5_0.ImgVerifyCodeEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Phone verification (binding a phone) and the dating nickname. */
public interface UserService {

    /** 发送短信验证码 */
    @POST("user/send-verify-code")
    Call<BaseEntity<String>> sendVerifyCode(@Body Map<String, Object> params);

    /** 校验短信验证码 */
    @POST("user/check-verify-code")
    Call<BaseEntity<String>> checkVerifyCode(@Body Map<String, Object> params);

    /** 图形验证码 */
    @POST("user/image-verify-code")
    Call<BaseEntity<ImgVerifyCodeEntity>> getImageVerifyCode(@Body Map<String, Object> params);

    /** 修改交友昵称 */
    @FormUrlEncoded
    @POST("meet/update-name")
    Call<BaseEntity<Object>> updateDatingNickname(@Field("name") String name);
}
