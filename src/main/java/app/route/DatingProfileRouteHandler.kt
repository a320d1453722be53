/*
 * Routes meetprofile links to DatingHomeActivity, carrying the link's uid query value as the
 * user_id extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.DatingHomeActivity
import route.UrlHostHandler

class DatingProfileRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetprofile" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?):Intent? {
        val uri = Uri.parse(url)
        val userId = uri.getQueryParameter("uid")
        val intent = Intent(context, DatingHomeActivity::class.java)
        // Concatenation keeps the extra a String even when uid is absent, in which case it holds
        // the text "null".
        intent.putExtra("user_id", "" + userId)
        return intent
    }
}
