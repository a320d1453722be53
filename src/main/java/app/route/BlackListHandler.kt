/*
 * Handles the "blackList" host, matched case-sensitively, by starting BlackListActivity itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.My.BlackListActivity
import route.UrlHostHandler

class BlackListHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean = host == "blackList"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        // Returns null after starting the activity here, so no intent is handed back to be
        // launched again.
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }
}
