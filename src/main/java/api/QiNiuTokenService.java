/*
 * Declares a download-token request with a map body, plus two POST calls to caller-supplied URLs
 * that return reactive streams instead of Calls.
 */
package api;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * describe: 获取七牛token 接口
 */
public interface QiNiuTokenService {

    /**
     * 获取七牛token
     */
    @POST("tool/download-token")
    Call<BaseEntity<PrivateUrlsEntity>> getQiNiuFullPath(@Body Map<String, Object> params);

    @POST
    io.reactivex.rxjava3.core.Flowable<Response<String>> uploadWithQuery(@Url String url, @QueryMap Map<String, Object> query);

    /**
     * Works like uploadWithQuery but also posts the params map as the body. Response<String>
     * exposes the status and raw text.
     */
    @POST
    io.reactivex.rxjava3.core.Flowable<Response<String>> uploadWithQueryAndBody(@Url String url, @QueryMap Map<String, Object> query, @Body Map<String, Object> params);
}
