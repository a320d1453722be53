/*
 * Maps the "meetradar" host to a plain DatingRadarActivity intent with no login check, ignoring
 * the URL's query and the extras bundle.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.DatingRadarActivity
import route.UrlHostHandler

class DatingRadarHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetradar"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? =
        Intent(context, DatingRadarActivity::class.java)
}
