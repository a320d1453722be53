/*
 * Gates the "chat" host behind login. A logged-out user goes to login and gets null; a logged-in
 * user gets the intent ChatIntentBuilder builds from the unchanged URL and extras, with no uid
 * appended.
 */
package app.route

import session.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler
import schemes.ChatIntentBuilder

class ChatHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "chat"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val session = UserSession.getInstance()
        if (!session.isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }
        return ChatIntentBuilder.Companion.createIntent(context, url, extras)
    }
}
