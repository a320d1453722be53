/*
 * Routes the "ccb" host to ChatIntentBuilder with the session's uid appended to the URL. A
 * logged-out user is sent to login instead, and no intent is returned.
 */
package app.route

import session.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler
import schemes.ChatIntentBuilder

class CcbHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "ccb"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val session = UserSession.getInstance()
        if (!session.isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }

        val newUrl = url + (if (url.contains("?")) "&" else "?") + "uid=" + session.getUid()
        return ChatIntentBuilder.Companion.createIntent(context, newUrl, extras)
    }
}
