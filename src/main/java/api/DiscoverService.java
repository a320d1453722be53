package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * describe: 发现页接口
 */
public interface DiscoverService {

    /**
     * 发现页-网站
     */
    @GET("site/discover")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDiscoverSites();

    /**
     * 记录发现页操作
     *
     * @param siteId 网站id
     * @param action 操作类型
     */
    @GET("log/discover")
    Call<BaseEntity> logDiscover(@Query("id") int siteId, @Query("action") int action);
}
