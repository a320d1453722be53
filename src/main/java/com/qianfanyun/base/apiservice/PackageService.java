package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Red packet endpoints. */
public interface PackageService {

    /** 分享红包记录 (type 1 received, 2 sent) */
    @GET("package/share-record")
    Call<BaseEntity<RedPacketShareEntity.DataBean>> getRedPacketRecord(@Query("type") int type, @Query("page") int page);
}
