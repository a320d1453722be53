package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CouponBean;
import com.qianfanyun.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * describe: 优惠券接口
 */
public interface CouponService {

    /**
     * 确认优惠券
     */
    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(
            @Field("qr_key") String qr_key,
            @Field("user_coupon_id") int user_coupon_id
    );

    /**
     * 获取优惠券确认信息
     */
    @FormUrlEncoded
    @POST("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(
            @Field("qr_key") String qr_key
    );

    /**
     * 删除优惠券
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupon(
            @Field("user_coupon_ids") String user_coupon_ids
    );

    /**
     * 查看用户优惠券
     */
    @GET("coupon/user-view")
    Call<BaseEntity<CouponBean>> getUserCoupon(
            @Query("user_coupon_id") int user_coupon_id,
            @Query("is_show") int is_show
    );

    /**
     * 用户优惠券记录
     */
    @GET("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getCouponRecords(
            @Query("status") int status,
            @Query("page") int page);

    /**
     * 用户优惠券列表
     */
    @GET("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getUserCoupons(
            @Query("type") int type,
            @Query("order_type") int order_type,
            @Query("page") int page);
}
