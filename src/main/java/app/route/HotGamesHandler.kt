/*
 * Builds an intent for the cloud game screen with history set to 0 and a show_type taken from the
 * type query parameter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app63481.activity.pangolin.CloudGameActivity
import route.UrlHostHandler

/**
 * 热门游戏
 */
class HotGamesHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val cloudIntent = Intent(context, CloudGameActivity::class.java)
        cloudIntent.putExtra("history", 0)
        val uri = Uri.parse(url)
        var type = "0"
        try {
            // A missing type makes the !! throw; the exception is caught and type stays "0",
            // giving show_type 0. An empty type gives show_type 1.
            type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        cloudIntent.putExtra("show_type", if (!TextUtils.isEmpty(type)) Integer.parseInt(type) else 1)
        return cloudIntent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "hot_games"
    }
}
