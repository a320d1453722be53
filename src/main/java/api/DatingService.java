package api;

import com.pelmevex.app63481.entity.MeetRecordListEntity;
import com.pelmevex.app63481.entity.MeetRecordListUserEntity;
import com.pelmevex.app63481.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app63481.entity.gift.GiftHotListEntity;
import com.pelmevex.app63481.entity.gift.GiftListEntity;
import com.pelmevex.app63481.entity.gift.GiftReceiveEntity;
import com.pelmevex.app63481.entity.gift.GiftSendApiEntity;
import com.pelmevex.app63481.entity.gift.GiftSendEntity;
import com.pelmevex.app63481.entity.gift.HotListEntity;
import com.pelmevex.app63481.entity.wallet.PrivilegesPayPriceEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Meet records, visitors, gifts, charm and popularity ranks and the meet VIP prices. The first
 * commit names the entities of these answers but no paths; these paths are the stand-in's.
 */
public interface DatingService {

    /** 我的邂逅: type 0 喜欢我, 1 我喜欢, 2 相互喜欢, 3 特别关注; status 3 by like time, 2 refreshed. */
    @GET("meet/record-list")
    Call<BaseEntity<List<MeetRecordListUserEntity>>> getMeetRecords(@Query("type") int type, @Query("status") int status, @Query("page") int page);

    /** 足迹: type 1 who visited me, 0 whom I visited. */
    @GET("meet/visitor-list")
    Call<BaseEntity<List<MeetRecordListEntity>>> getVisitors(@Query("type") int type, @Query("page") int page);

    @GET("meet/vip-price")
    Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> getVipPrice();

    /** 魅力榜: type 0 week, 1 total. */
    @GET("gift/charm-rank")
    Call<BaseEntity<List<GiftHotListEntity>>> getCharmRank(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /** 人气榜 of uid: type 0 week, 1 total. */
    @GET("gift/popularity-rank")
    Call<BaseEntity<HotListEntity.DataEntity>> getPopularityRank(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    @GET("gift/received")
    Call<BaseEntity<GiftReceiveEntity.DataEntity>> getReceivedGifts(@Query("page") int page);

    @GET("gift/sent")
    Call<BaseEntity<GiftSendEntity.DataEntity>> getSentGifts(@Query("page") int page);

    /** The gifts sent on a target (from_type 1 or 2). */
    @GET("gift/target-list")
    Call<BaseEntity<GiftListEntity.DataEntity>> getGiftList(@Query("target_id") int targetId, @Query("type") int type, @Query("page") int page);

    /** The gifts that can be sent, and the caller's gold. */
    @GET("gift/panel")
    Call<BaseEntity<GiftDialogApiEntity.DataEntity>> getGiftPanel();

    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftSendApiEntity.DataEntity>> sendGift(@Field("gid") int gid, @Field("to_uid") int toUid, @Field("num") int num,
                                                           @Field("type") int type, @Field("target_id") int targetId);
}
