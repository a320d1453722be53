package api;

import com.pelmevex.app63481.entity.WaiMaiAuthorizationEntity;
import com.pelmevex.app63481.entity.WaiMaiLinkEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * describe: 淘宝授权校验接口
 */
public interface TaobaoAuthService {

    /**
     * 获取淘宝客链接
     */
    @FormUrlEncoded
    @POST("tbk/tbk-link")
    Call<BaseEntity<WaiMaiLinkEntity>> getTbkLink(@Field("platform") int platform);

    /**
     * 校验授权
     */
    @FormUrlEncoded
    @POST("tbk/check-auth")
    Call<BaseEntity<WaiMaiAuthorizationEntity>> checkTbkAuth(@Field("platform") int platform );
}
