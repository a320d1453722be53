/*
 * Routes the "videoList" host to PayVideoListActivity.naveToActivity, which starts the screen
 * itself, so buildIntent returns null and reads no URL parameters.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.PayVideoListActivity
import route.UrlHostHandler

class VideoListRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "videoList"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
