/*
 * Passes loaded live info, possibly null, to the activity on success and ignores failures and
 * other return codes. onAfter runs once the request ends, whatever the outcome. It dismisses any
 * loading dialog and re-enables the start and option buttons in both button groups.
 */
package com.pelmevex.app63481.activity.live

import com.pelmevex.app63481.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import org.json.JSONException
import retrofit2.Call

class LiveInfoCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {


    @Throws(JSONException::class)
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.onLiveInfoLoaded(response?.data, false)
    }


    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
    }

    override fun onAfter() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog!!.dismiss()
        }
        activity.binding.startActions.startButton.isEnabled = true
        activity.binding.startOptions.startButton.isEnabled = true
        activity.binding.startActions.optionButton.isEnabled = true
        activity.binding.startOptions.optionButton.isEnabled = true
    }
}
