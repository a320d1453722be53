package api;

import com.pelmevex.app63481.entity.forum.RankInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.reward.RewardInfoEntity;
import com.qianfanyun.base.entity.reward.RewardResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * describe: 打赏相关接口
 */
public interface RewardService {

    /**
     * 打赏
     */
    @FormUrlEncoded
    @POST("reward/reward")
    Call<BaseEntity<RewardResultEntity>> reward(@Field("rewardtype") int rewardtype, @Field("targetid") int targetid,
                                                @Field("targettype") int targettype, @Field("targetlink") String targetlink,
                                                @Field("targetsource") int targetsource, @Field("touid") int touid,
                                                @Field("gold") float gold, @Field("desc") String desc);

    /**
     * 打赏榜单
     */
    @GET("reward/reward-list")
    Call<BaseEntity<RankInfoEntity>> getRewardList(@Query("type") int type, @Query("id") String id, @Query("page") int page);

    /**
     * 用户打赏信息
     */
    @GET("reward/user-info")
    Call<BaseEntity<RewardInfoEntity>> getRewardUserInfo(@Query("uid") int id);
}
