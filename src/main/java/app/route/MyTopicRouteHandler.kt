package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app63481.activity.Pai.PaiMyTopicActivity
import route.UrlHostHandler

/**
 * For the "paimytopic" host, opens PaiMyTopicActivity only when the URL carries a non-empty uid.
 * Otherwise nothing is launched, and null is always returned.
 */
class MyTopicRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "paimytopic"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            val uid = uri.getQueryParameter("uid")
            // The uid is forwarded as an Int extra, so "?uid=42" puts the number 42 rather than
            // the string.
            intent.putExtra("uid", uid?.toInt())
            context.startActivity(intent)
        }
        return null
    }
}
