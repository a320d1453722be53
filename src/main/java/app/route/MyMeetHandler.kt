/*
 * Requires login for the "myencounter" host, then returns a MyMeetActivity intent carrying the
 * URL's "type" query parameter.
 */
package app.route

import session.UserSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.My.MyMeetActivity
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler

class MyMeetHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean = host == "myencounter"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }
        // Null when absent; any present value is passed through as a raw String with no parsing or
        // checking.
        val type = Uri.parse(url).getQueryParameter("type")
        return Intent(context, MyMeetActivity::class.java).apply {
            putExtra("type", type)
        }
    }
}
