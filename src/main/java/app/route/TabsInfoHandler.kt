/*
 * Returns an intent for the article screen set to the multi-tab type for tabs_yun_info links; the
 * URL and bundle are not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.ArticleActivity
import route.UrlHostHandler

/**
 * 文章列表
 */
class TabsInfoHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tabs_yun_info"
    }
}
