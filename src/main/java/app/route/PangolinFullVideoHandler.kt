/*
 * Resolves the "mini_video" host to a PangolinFullVideoActivity intent with no extras. It returns
 * the intent rather than starting the activity here.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.PangolinFullVideoActivity
import route.UrlHostHandler

class PangolinFullVideoHandler : UrlHostHandler() {

    override fun canHandle(context: Context, host: String): Boolean = host == "mini_video"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }
}
