/*
 * Handles the reply to EditDatingNameActivity's nickname update: success posts a type 23
 * ListSelectEvent carrying the new nickname on the app bus, then finishes the activity.
 */
package com.pelmevex.app63481.activity.My

import com.pelmevex.app63481.MyApplication
import com.pelmevex.app63481.entity.my.BasicInfoEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call
import event.ListSelectEvent

class SaveNameCallback(val name: String, val activity: EditDatingNameActivity) :
    ApiCallback<BaseEntity<Any?>>() {
    override fun onFail(call: Call<BaseEntity<Any?>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onAfter() {
        activity.mLoadingView.hide()
    }

    override fun onSuc(bean: BaseEntity<Any?>?) {
        val listSelectEvent = ListSelectEvent()
        listSelectEvent.setType(23)
        // Attaches a fresh entity when the event has none, so the nickname write below has an
        // object.
        if (listSelectEvent.getBasicInfoEntity() == null) listSelectEvent.setBasicInfoEntity(BasicInfoEntity())
        listSelectEvent.getBasicInfoEntity().nickname = name
        MyApplication.getBus().post(listSelectEvent)

        activity.finish()
    }

    override fun onOtherRet(bean: BaseEntity<Any?>?, ret: Int) {
    }
}
