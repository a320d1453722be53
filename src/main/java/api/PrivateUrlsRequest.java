package api;

import com.qianfan.qfim.entity.PrivateUrlsEntity;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Asks the server for readable URLs of files uploaded to the private Qiniu space: it sends the
 * space and upload type with the uploaded keys, and the answer lists one URL per key.
 */
public class PrivateUrlsRequest {

    interface Service {
        @POST("upload/private-urls")
        Call<BaseEntity<PrivateUrlsEntity>> getPrivateUrls(@Body Map<String, Object> params);
    }

    public void requestPrivateUrls(int spaceType, int uploadType, List<QiNiuMediaInfoEntity> files, ApiCallback<BaseEntity<PrivateUrlsEntity>> callback) {
        List<String> keys = new ArrayList<>();
        for (QiNiuMediaInfoEntity file : files) {
            keys.add(file.getKey());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("space_type", spaceType);
        params.put("upload_type", uploadType);
        params.put("keys", keys);
        ApiClient.getInstance().create(Service.class).getPrivateUrls(params).enqueue(callback);
    }
}
