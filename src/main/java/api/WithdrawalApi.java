package api;

import com.pelmevex.app63481.entity.my.MyAssetBalanceEntity;
import com.pelmevex.app63481.entity.my.MyRewardBalanceEntity;
import com.pelmevex.app63481.entity.wallet.NewAccountRechargeInfoEntity;
import com.pelmevex.app63481.entity.wallet.NewGoldInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.BindThirdEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

/** Wallet endpoints: balance detail, withdrawal, bound accounts and the password. */
public interface WithdrawalApi {

    /** 修改密码 */
    @FormUrlEncoded
    @POST("wallet/change-password")
    Call<BaseEntity<String>> changePassword(@Field("old_password") String oldPassword, @Field("new_password") String newPassword);

    /** 已绑定的第三方账号 */
    @GET("wallet/bind-third")
    Call<BaseEntity<BindThirdEntity.BindThirdData>> getBindThird();

    /** 钱包明细 */
    @GET("wallet/detail")
    Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> getWalletDetail();

    /** 提现页信息 */
    @GET("wallet/withdrawal-info")
    Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> getWithdrawalInfo();

    /** 提现; payPassword comes encrypted, type is the withdrawal mode (WeChat/Alipay). */
    @FormUrlEncoded
    @POST("wallet/withdraw")
    Call<BaseEntity<String>> withdraw(@Field("amount") float amount, @Field("pay_password") String payPassword, @Field("type") int type,
                                      @Field("account") String account, @Field("name") String name);

    /** 金币购买页信息 */
    @GET("wallet/gold-info")
    Call<BaseEntity<NewGoldInfoEntity>> getGoldInfo();

    /** 充值页信息 */
    @GET("wallet/recharge-info")
    Call<BaseEntity<NewAccountRechargeInfoEntity>> getRechargeInfo();

    /** 资产明细; type 0 the balance, 1 the reward gold, 2 the gold. */
    @GET("wallet/asset-detail")
    Call<BaseEntity<List<MyAssetBalanceEntity.MyAssetBalanceData>>> getAssetDetail(@Query("type") int type, @Query("page") int page);

    /** 打赏收入明细 */
    @GET("wallet/reward-income")
    Call<BaseEntity<List<MyRewardBalanceEntity.MyRewardBalanceData>>> getRewardIncome(@Query("page") int page);
}
