/*
 * Maps the "collect_video" host to an Intent for UserCollectVideoActivity and returns it for the
 * caller to start, with no login check and no URL parameters read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.UserCollectVideoActivity
import route.UrlHostHandler

class CollectVideoRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "collect_video"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
