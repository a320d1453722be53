/*
 * Handles "newgroup" by asking the server, behind a progress dialog, whether a group may be
 * created. buildIntent only starts this asynchronous check and returns null, so any launch happens
 * later from the network callback. On non-null data, NewGroupActivity opens with the limit, max
 * and now values from the response. The dialog is dismissed in onAfter, and also in onFail when it
 * is still showing.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import callback.ApiCallback
import com.pelmevex.app63481.activity.Chat.NewGroupActivity
import com.pelmevex.app63481.entity.chat.GroupCanCreateEntity
import com.qianfanyun.base.entity.BaseEntity
import dialog.DialogFactory
import network.ApiClient
import preferences.AppPreferences
import route.UrlHostHandler
import api.ChatService

class NewGroupHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "newgroup"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        checkCanCreateGroup(context)
        return null
    }

    /**
     * 判断是否可以创建群
     */
    fun checkCanCreateGroup(context: Context) {
        // The !! throws if the factory returns null, before any request is sent.
        val progressDialog = DialogFactory.createProgressDialog(context)!!
        progressDialog.setMessage("正在加载中")
        progressDialog.show()
        // The anonymous callback captures both context and progressDialog, so both must still be
        // usable when the response arrives.
        ApiClient.getInstance().createService(ChatService::class.java).groupCanCreate().enqueue(object : ApiCallback<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>() {

            override fun onSuc(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?) {

                try {
                    val data: GroupCanCreateEntity.GroupCanCreateData? = response?.getData()
                    // A null response or null data starts nothing, and no message is shown.
                    if (data != null) {
                        // Resets the "tempGroupAvatar" preference to an empty string each time the
                        // creation screen is about to open.
                        AppPreferences.getInstance().putString("tempGroupAvatar", "")
                        val intent = Intent(context, NewGroupActivity::class.java)
                        intent.putExtra("limit", data.getLimit())
                        intent.putExtra("max", data.getMax())
                        intent.putExtra("now", data.getNow())
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Responses with other ret codes are ignored here, and nothing is launched for them.
            override fun onOtherRet(response: BaseEntity<GroupCanCreateEntity.GroupCanCreateData>?, ret: Int) {}

            override fun onFail(call: retrofit2.Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>>?, t: Throwable?, httpCode: Int) {
                if (progressDialog != null && progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }

            override fun onAfter() {
                progressDialog.dismiss()
            }
        })

    }
}
