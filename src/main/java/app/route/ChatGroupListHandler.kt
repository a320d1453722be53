/*
 * For the "chatgrouplist" host, starts MyGroupActivity when the session is logged in and otherwise
 * sends the user to login. Either way the work happens here and null is returned.
 */
package app.route

import session.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.Chat.MyGroupActivity
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler

class ChatGroupListHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chatgrouplist"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
        } else {
            val myIntent = Intent(context, MyGroupActivity::class.java)
            context.startActivity(myIntent)
        }
        return null
    }
}
