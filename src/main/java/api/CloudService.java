/*
 * Declares Retrofit GET endpoints for cloud content. Each returns an unexecuted Call wrapping
 * typed data in BaseEntity, and all arguments go into the query string.
 */
package api;

import com.pelmevex.app63481.entity.CloudDataEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.CloudConCardEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * describe: 接口
 */
public interface CloudService {

    /**
     * Both ints are sent unchanged as the show_type and history query parameters, and the payload
     * is parsed as CloudDataEntity.DataEntity.
     */
    @GET("third-part/thunder-game-index-link")
    Call<BaseEntity<CloudDataEntity.DataEntity>> getThunderGameIndexLink(@Query("show_type") int showType, @Query("history") int history);

    /**
     * 搜索云内容
     */
    @GET("search/cloud-content")
    Call<BaseEntity<CloudConCardEntity>> searchCloudContent(@Query("module") int module);

}
