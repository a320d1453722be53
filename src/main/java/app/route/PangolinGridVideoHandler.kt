/*
 * Resolves the "video_list" host to a PangolinGridVideoActivity intent, ignoring the URL's query
 * string and the extras bundle; no login check is made.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.PangolinGridVideoActivity
import route.UrlHostHandler

class PangolinGridVideoHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean = host == "video_list"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(context, PangolinGridVideoActivity::class.java)
}
