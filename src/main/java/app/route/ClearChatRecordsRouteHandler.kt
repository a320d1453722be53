/*
 * Handles the "clearallrecords" host by wiping local chat data after the user confirms. A
 * logged-in user sees a confirmation dialog that cannot be cancelled. Confirming clears
 * MessageDatabase messages and conversations and the QfImManager data, then posts a
 * RefreshChatEvent so listening chat screens reload. A logged-out user is sent to login instead.
 * No Intent is ever returned.
 */
package app.route

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.MyApplication
import com.pelmevex.app63481.util.AppNavigator
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import database.MessageDatabase
import route.UrlHostHandler
import session.UserSession

class ClearChatRecordsRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            // Nothing is deleted until the positive button is pressed. The negative button has a
            // null listener, so it only closes the dialog.
            builder.setPositiveButton("清空") { di: DialogInterface, _: Int ->
                val mb = MessageDatabase
                mb.clearMessages()
                mb.clearConversations()
                com.qianfan.qfim.core.QfImManager.clearAllData()
                // The event is posted only after both stores are cleared, so subscribers that
                // reload find them empty.
                MyApplication.getBus().post(RefreshChatEvent())
                di.dismiss()
            }
            builder.setNegativeButton("取消", null)
            // The dialog cannot be dismissed with back or an outside tap, so the user must choose
            // one of the two buttons.
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()
        } else {
            AppNavigator.goToLogin(context)
        }
        return null
    }
}
