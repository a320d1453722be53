package api;

import com.pelmevex.app63481.entity.UploadLogEntity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 上传日志接口
 */
public interface UploadLogService {
    /**
     * Returns io.reactivex.rxjava3.core.Flowable rather than Call; the raw map is posted to url.
     */
    @POST
    io.reactivex.rxjava3.core.Flowable<UploadLogEntity> uploadLog(@Url String url, @Body Map map);

}
