/*
 * For the "meet_visitor" host, requires login and then returns a DatingFootprintActivity intent
 * carrying the URL's "type" query value as an extra.
 */
package app.route

import session.UserSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.My.DatingFootprintActivity
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler

class DatingFootprintHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean = host == "meet_visitor"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }
        val type = Uri.parse(url).getQueryParameter("type")
        return Intent(context, DatingFootprintActivity::class.java).apply {
            // type stays an unparsed String and is null when the URL has no type parameter; the
            // extra is then a null String.
            putExtra("type", type)
        }
    }
}
