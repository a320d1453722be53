/*
 * Handles "yun_info" by returning an ArticleActivity intent whose "type" extra is
 * ArticleActivity.TabType.SINGLE_TAB. The URL and incoming extras are not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.ArticleActivity
import route.UrlHostHandler

class YunInfoHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "yun_info"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, ArticleActivity::class.java).apply {
            putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        }
    }
}
