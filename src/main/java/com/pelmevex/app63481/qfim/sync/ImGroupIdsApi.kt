package com.pelmevex.app63481.qfim.sync

import com.pelmevex.app63481.qfim.entity.GroupIdsEntity
import com.qianfanyun.base.entity.BaseEntity
import fm.f_2
import fm.t_2
import retrofit2.Call

/**
 * Takes an array of group ids and returns a Call wrapping GroupIdsEntity in BaseEntity.
 */
interface ImGroupIdsApi {
    @f_2("chatgroup/im-group-ids")
    fun fetchGroupIds(
        @t_2("huanxin_group_ids[]")
        groupIds: Array<String>
    ): Call<BaseEntity<GroupIdsEntity> >
}
