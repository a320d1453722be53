package thirdparty;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Binds a third-party account (WeChat, QQ, Weibo) to the signed-in user (POST user/bind-third-party).
 */
public class ThirdPartyBinder {

    /** The endpoint. */
    public interface Api {
        @FormUrlEncoded
        @POST("user/bind-third-party")
        Call<BaseEntity<String>> bind(@Field("third_type") String thirdType, @Field("type") int type,
                                      @Field("open_id") String openId, @Field("union_id") String unionId,
                                      @Field("nickname") String nickname);
    }

    /** type 0 binds, 2 moves a binding from another user. */
    public void bindThirdParty(String thirdType, int type, String openId, String unionId, String nickname,
                               ApiCallback<BaseEntity<String>> callback) {
        ApiClient.getInstance().create(Api.class).bind(thirdType, type, openId, unionId, nickname).enqueue(callback);
    }
}
