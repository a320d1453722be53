package api;

import com.pelmevex.app63481.entity.live.LiveEntity;
import com.pelmevex.app63481.entity.live.LookLiveEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The host's live: its info before the start, and the end of the live (the host's count of lives and the gifts);
 * a viewer's look at a live.
 */
public interface LiveService {

    @GET("live/info")
    Call<BaseEntity<LiveEntity>> getLiveInfo();

    @POST("live/end")
    Call<BaseEntity<LiveEntity>> endLive();

    @GET("live/view")
    Call<BaseEntity<LookLiveEntity>> viewLive(@Query("id") String id);
}
