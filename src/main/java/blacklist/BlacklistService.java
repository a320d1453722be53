package blacklist;

import com.qianfanyun.base.entity.BaseEntity;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/**
 * Adds a user to (type "0") or removes a user from (type "1") the current user's blacklist, and
 * lists it.
 */
public class BlacklistService {

    interface Service {
        @FormUrlEncoded
        @POST("user/blacklist")
        Call<BaseEntity<Void>> setBlacklist(@Field("type") String type, @Field("uid") String uid);

        @GET("user/blacklist-list")
        Call<BaseEntity<List<BlockedUser>>> getBlacklist(@Query("page") int page);
    }

    /** A user on the blacklist. */
    public static class BlockedUser {
        public int uid;
        public String username;
        public String avatar;
    }

    public void setBlacklist(String type, String uid, ApiCallback<BaseEntity<Void>> callback) {
        ApiClient.getInstance().create(Service.class).setBlacklist(type, uid).enqueue(callback);
    }

    /** One page (20 users) of the current user's blacklist. */
    public void getBlacklist(int page, ApiCallback<BaseEntity<List<BlockedUser>>> callback) {
        ApiClient.getInstance().create(Service.class).getBlacklist(page).enqueue(callback);
    }
}
