/*
 * Helpers for the meet feature that call backend services asynchronously and act on the topmost
 * activity. loadPaiHi passes the hi list result to the caller with a code: 0 for success, 1 for a
 * non-success ret, 2 for failure, with a null body on failure. checkNeedChangeMeetName may prompt
 * the user to rename, and either dialog button clears a stored flag so the prompt does not come
 * back. sayHi sends a greeting and may show a payment dialog and forward the reply over IM.
 */
package com.pelmevex.app63481.util

import android.content.Intent
import android.widget.Toast
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.My.EditDatingNameActivity
import com.pelmevex.app63481.activity.My.PayMakeFriendsActivity
import com.pelmevex.app63481.entity.home.NameInfoEntity
import com.pelmevex.app63481.entity.pai.PaiHiEntity
import com.pelmevex.app63481.wedgit.dialog.FriendPayDialog
import com.qianfan.qfim.core.ImCore
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.pai.PaiChatEntity
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.wangjing.utilslibrary.ActivityUtils
import com.wangjing.utilslibrary.StringUtils
import network.ApiClient
import im.ImMessageSender
import callback.ApiCallback
import preferences.AppPreferences
import api.MeetService
import api.MeetNameService
import retrofit2.Call

object DatingHiUtil {
    /**
     * 加载打招呼数据
     */
    fun loadPaiHi(mUid: Int, successResult: (BaseEntity<List<PaiHiEntity.PaiHiData>>?, Int) -> Unit) {
        ApiClient.getInstance().create(MeetService::class.java)
            .getHiList(mUid).enqueue(object : ApiCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                override fun onFail(
                    call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                    successResult.invoke(null, 2)
                }

                override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
                    successResult.invoke(response, 1)
                }

                override fun onSuc(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
                    successResult.invoke(response, 0)
                }

                override fun onAfter() {

                }

            })
    }
    /**
     * 检查是否需要修改名称， 如果需要修改名称，弹窗提示跳转修改名称页面
     */
    fun checkNeedChangeMeetName() {
        // Only meet mode 1 uses the rename prompt; other modes return before any request is made.
        if (BaseSettingUtils.getInstance().getMeetMode() != 1) {
            return
        }
        // The flag defaults to true, so the check keeps running until a dialog button sets it
        // false.
        if (!AppPreferences.getInstance().getBoolean("needChangeMeetName", true)) {
            return
        }
        // The activity is captured before the request, so the dialog and intent use whichever
        // activity was on top at call time.
        val activity = ActivityUtils.getTopActivity()
        val nameInfoCall = ApiClient.getInstance().create(MeetNameService::class.java).getNameInfo()
        // When getNameInfo yields null, the ?. skips the request entirely.
        nameInfoCall?.enqueue(object : ApiCallback<BaseEntity<NameInfoEntity>>() {
            // Failures and non-success returns leave the flag untouched, so the check runs again
            // on the next call.
            override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {
                //ignore
            }

            override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {
                //ignore
            }

            override fun onSuc(response: BaseEntity<NameInfoEntity>?) {
                val need_change = response?.data?.need_change
                // Only need_change exactly 1 prompts; null or any other value does nothing.
                if (need_change != null && need_change == 1) {
                    val dialog = Custom2btnDialog(activity)
                    dialog.showInfo(
                        activity.getString(R.string.attention)
                        , activity.getString(R.string.change_desc), activity.getString(
                            R.string.go_change
                        ), activity.getString(R.string.countinue_use)
                    )
                    // Confirm clears the flag and then opens the rename screen with the nickname
                    // and list from the response.
                    dialog!!.getConfirmButton().setOnClickListener {
                        AppPreferences.getInstance().putBoolean("needChangeMeetName", false)
                        dialog.dismiss()
                        val intent = Intent(activity, EditDatingNameActivity::class.java)
                        intent.putExtra("name", response?.data?.nickname)
                        // The nullable cast lets a null list through as null.
                        intent.putStringArrayListExtra("list", response?.data?.list as ArrayList<String>?)
                        activity.startActivity(intent)
                    }
                    // Cancel also clears the flag, so declining stops the prompt just as accepting
                    // does.
                    dialog!!.getCancelButton().setOnClickListener {
                        AppPreferences.getInstance().putBoolean("needChangeMeetName", false)
                        dialog!!.dismiss()
                    }
                }
            }

            override fun onAfter() {

            }

        })
    }
    /**
     * Sends a greeting to uid with the given notify text id and a fixed third argument of 1;
     * failures and non-success returns are silent.
     */
    fun sayHi(uid: Int, notifytext_id: Int) {
        val activity = ActivityUtils.getTopActivity()
        ApiClient.getInstance().create(MeetService::class.java).sayHi(uid, notifytext_id, 1)
            .enqueue(object : ApiCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                override fun onAfter() {
                }

                override fun onFail(
                    call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?,
                    t: Throwable?,
                    httpCode: Int
                ) {
                }

                override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {
                }

                override fun onSuc(response: BaseEntity<PaiChatEntity.PaiChatData>?) {
                    // A null alert becomes an empty string, so the dialog appears only for a
                    // non-empty alert, and its action opens the payment page.
                    val say_hi_alert = response?.data?.say_hi_alert ?: ""
                    if (!StringUtils.isEmpty(say_hi_alert)) {
                        FriendPayDialog(activity, 3, say_hi_alert as String) {
                            activity.startActivity(Intent(activity, PayMakeFriendsActivity::class.java))
                        }.show()
                    }
                    // Outside meet mode 1, the reply is also sent as an IM message when it has a
                    // non-empty message; the send outcome is ignored.
                    if (BaseSettingUtils.getInstance().getMeetMode() != 1) {
                        if (response?.data != null && response.data!!.message != null && response.data!!.message!!.length > 0) {
                            ImMessageSender.INSTANCE.sendMessage(
                                response.data,
                                object : ImCore.ImSendMessageStatusListener {
                                    override fun sendSuccess(message: QfMessage) {
                                        //ignore
                                    }

                                    override fun sendFailure(message: QfMessage, code: Int, reason: String) {
                                        //ignore
                                    }
                                })
                        }
                    }
                    // The success toast shows on every successful response, even when the payment
                    // dialog was also shown.
                    Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
                }

            })
    }

}
