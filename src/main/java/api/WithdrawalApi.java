package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.BindThirdEntity;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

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
}
