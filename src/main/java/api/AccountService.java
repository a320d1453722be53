package api;

import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * describe:注销接口
 */
public interface AccountService {
    /**
     * 注销
     */
    @POST("user/account-del")
    Call<BaseEntity<String>> logout();
}
