package api;

import com.pelmevex.app63481.entity.QiNiuImageInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * describe: 获取七牛图片相关信息接口
 */
public interface ImageInfoService {

    /**
     * 获取七牛图片相关信息
     */
    @GET
    Call<QiNiuImageInfo> getQiNiuImageInfo(@Url String url);
}
