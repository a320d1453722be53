package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.CollectFolderEntity;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * describe: 收藏相关接口
 */
public interface CollectionService {

    /**
     * 我的收藏
     */
    @GET("user/my-collections")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCollections(@Query("last_side_id") int lastSideId, @Query("last_post_id") int lastPostId);

    /**
     * 收藏列表数据
     */
    @GET("favorite/index")
    Call<BaseEntity<List<CollectFolderEntity>>> getFavoriteFolders();

    /**
     * 收藏文章列表
     *
     * @param favoriteId 收藏文件夹id
     */
    @GET("favorite/post-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getFavoritePosts(@Query("favorite_id") int favoriteId, @Query("cursor") String cursor);

    /**
     * 删除收藏
     *
     * @param tid    收藏的id
     * @param source 来源类型
     */
    @GET("user/delete-collection")
    Call<BaseEntity> deleteCollection(@Query("tid") int tid, @Query("source") int source);

    /**
     * 向指定地址提交请求体
     */
    @POST
    Call<String> uploadFile(@Url String url, @Body RequestBody file);

    /**
     * 向指定地址提交请求体
     */
    @POST
    Call<String> uploadStream(@Url String url, @Body RequestBody file);

}
