/*
 * Declares the meet endpoints as a Retrofit interface: listing and viewing users, choosing,
 * greeting, fetching ads and notices, and deleting records. Each method only builds an unexecuted
 * Call. GET methods put their arguments in the query string, and the form-encoded POSTs put theirs
 * in the body. sayHi is a POST that still carries its arguments as query parameters.
 */
package api;

import com.pelmevex.app63481.entity.NoticeEntity;
import com.pelmevex.app63481.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app63481.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app63481.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app63481.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app63481.entity.pai.PaiHiEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The interface holds no state, so paging values such as page and last_user_id must be supplied by
 * the caller on every request.
 */
public interface MeetService {

    /**
     * 缘聚 邂逅
     */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetView(@Query("page") int page, @Query("last_user_id") int last_user_id);

    /**
     * 打招呼
     *
     * @param uid 用户id
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> sayHi(@Query("uid") int uid, @Query("notifytext_id") int notifitext_id, @Query("type") int type);

    /**
     * 缘聚
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getMeetList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int is_recommend);


    /**
     * 打招呼列表
     */
    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getHiList(@Query("uid") int uid);

    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> chooseMeet(@Field("user_id") int userId, @Field("type") int type, @Field("times") int times, @Field("position") int position);

    /**
     * Takes no parameters and returns a list of PaiFriendRecommendAdEntity.DataBean.
     */
    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getRecommendAds();

    /**
     * Coordinates are passed as strings and placed in the query unchanged, so the caller decides
     * their format and precision.
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getMeetNotice(@Query("longitude") String longitude, @Query("latitude") String latitude);

    /**
     * Returns the same payload type as getMeetView, but sends only a page number and no
     * last_user_id.
     */
    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getMeetViewAgain(
            @Query("page") int page);

    /**
     * 删除一条遇见记录
     */
    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> deleteMeetRecord(@Field("id") int id);

}
