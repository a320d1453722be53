/*
 * Maps the "novel" host to a bare NovelActivity intent. The URL and extras are not read, and no
 * login is required.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.NovelActivity
import route.UrlHostHandler

class NovelHandler : UrlHostHandler() {

    override fun canHandle(context: Context, host: String): Boolean = host == "novel"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }
}
