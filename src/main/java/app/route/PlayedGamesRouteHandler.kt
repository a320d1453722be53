/*
 * Returns an Intent for CloudGameActivity with the Int extra history=1 for the "played_games"
 * host. The launch is left to the caller, and no login check is made.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.CloudGameActivity
import route.UrlHostHandler

class PlayedGamesRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "played_games"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, CloudGameActivity::class.java).apply {
            putExtra("history", 1)
        }
    }
}
