/*
 * Retrofit declaration for a GET request that sends each given id as a repeated
 * huanxin_group_ids[] query parameter and returns a wrapped GroupIdsEntity.
 */
package com.pelmevex.app63481.qfim.sync

import com.pelmevex.app63481.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Call

interface ImGroupIdsApi {
    @GET("chatgroup/im-group-ids")
    fun fetchGroupIds(
        @Query("huanxin_group_ids[]")
        groupIds: Array<String>
    ): Call<BaseEntity<GroupIdsEntity> >
}
