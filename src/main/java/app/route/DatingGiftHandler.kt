/*
 * Handles "mymeetgift" by sending logged-out users to login or starting DatingGiftActivity for
 * logged-in ones.
 */
package app.route

import session.UserSession
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.DatingGiftActivity
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler

class DatingGiftHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean = host == "mymeetgift"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }
        // The activity is started here rather than returned, so buildIntent yields null on both
        // paths.
        context.startActivity(Intent(context, DatingGiftActivity::class.java))
        return null
    }
}
