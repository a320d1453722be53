package api;

import com.pelmevex.app63481.entity.live.LiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The host's live: its info before the start, and the end of the live (the host's count of lives and the gifts). */
public interface LiveService {

    @GET("live/info")
    Call<BaseEntity<LiveEntity>> getLiveInfo();

    @POST("live/end")
    Call<BaseEntity<LiveEntity>> endLive();
}
