package api;

import com.pelmevex.app63481.entity.home.DataEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Dating home endpoints. */
public interface ApiService {

    /** 交友主页 of a user */
    @GET("meet/home")
    Call<BaseEntity<DataEntity>> getDatingHomeData(@Query("uid") String uid);

    /** 解锁与该用户的聊天 */
    @FormUrlEncoded
    @POST("meet/unlock-chat")
    Call<BaseEntity<Object>> unlockChat(@Field("uid") int uid);
}
