package blacklist;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** Adds a user to (type "0") or removes a user from (type "1") the current user's blacklist. */
public class BlacklistService {

    interface Service {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("type") String type, @Field("uid") String uid);
    }

    public void setBlacklist(String type, String uid, ApiCallback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(Service.class).setBlacklist(type, uid).enqueue(callback);
    }
}
