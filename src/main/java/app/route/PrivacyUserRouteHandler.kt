package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.My.AnonymousPersonHomeActivity
import route.UrlHostHandler

class PrivacyUserRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }

    /**
     * The anonymous home screen always starts, even with parameters missing. Username and avatar are
     * passed as String extras, the gender as an int, and null is returned.
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        intent.putExtra("username", uri.getQueryParameter("username") ?: "")
        intent.putExtra("avatar", uri.getQueryParameter("avatar") ?: "")
        // The screen reads the gender as the int extra "genear"; a missing or odd value is 0.
        intent.putExtra("genear", ("0" + uri.getQueryParameter("gender")).toIntOrNull() ?: 0)
        context.startActivity(intent)
        return null
    }
}
