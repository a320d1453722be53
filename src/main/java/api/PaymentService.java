package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.CreateOrderEntity;
import com.qianfanyun.base.entity.wallet.PayInfoEntity;
import com.qianfanyun.base.entity.wallet.PayResultEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * describe: 支付接口
 */
public interface PaymentService {

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("payment/create-for-js-v22")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> createOrder(@Field("type") int type, @Field("item") String item, @Field("send_type") int send_type,
                                                               @Field("address") String address, @Field("pay_target") int pay_target, @Field("allow_pay_type") int allowPayType
    );

    /**
     * 读取订单
     */
    @FormUrlEncoded
    @POST("payment/order-read")
    Call<BaseEntity<CreateOrderEntity.DataEntity>> readOrder(
            @Field("target_id") int target_id,
            @Field("type") int type
    );

    /**
     * 支付
     */
    @POST("payment/pay")
    @FormUrlEncoded
    Call<BaseEntity<PayResultEntity.PayResultData>> pay(@Field("order_id") int order_id, @Field("pay_type") int pay_type, @Field("key") String key, @Field("position") int position);

    /**
     * 查询订单是否已支付
     */
    @FormUrlEncoded
    @POST("payment/query-is-pay")
    Call<BaseEntity<String>> queryIsPay(
            @Field("order_id") int order_id
    );

    /**
     * 获取支付信息
     */
    @GET("payment/info-for-pay")
    Call<BaseEntity<PayInfoEntity.PayInfoData>> getPayInfo(@Query("order_id") int order_id, @Query("position") int position);
}
