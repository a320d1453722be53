/*
 * Serves three hosts by rewriting each into a "channel" URL under the app's own scheme and opening
 * it through ActivityLauncher, so no intent is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.R
import com.pelmevex.app63481.util.ActivityLauncher
import route.UrlHostHandler

class ChannelHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        "forum" == host || "localhome" == host || "usercenter" == host

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val host = Uri.parse(url).host
        // forum gives cid 5, localhome gives 1 and usercenter gives 4; 0 is reached only for a
        // host outside those three.
        val channelId = when (host) {
            "forum" -> 5
            "localhome" -> 1
            "usercenter" -> 4
            else -> 0
        }
        val uri = context.getString(R.string.app_name_pinyin) +
                "://channel" + "?cid=$channelId"
        ActivityLauncher.openUri(context, uri, false)
        return null
    }
}
