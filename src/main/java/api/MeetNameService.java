package api;

import com.pelmevex.app63481.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/** Dating nickname endpoint: whether the user must change the nickname shown in meet mode. */
public interface MeetNameService {

    @GET("meet/name-info")
    Call<BaseEntity<NameInfoEntity>> getNameInfo();
}
