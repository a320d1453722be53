/*
 * Chooses a search destination from the configured search type. Type 1 opens ForumSearchActivity,
 * and type 3 opens the configured search URL through ActivityLauncher.openUrl; both return null.
 * Any other type is handed to ChatIntentBuilder.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import schemes.ChatIntentBuilder
import com.pelmevex.app63481.activity.Forum.ForumSearchActivity
import com.pelmevex.app63481.util.ActivityLauncher
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import route.UrlHostHandler

class PowerfulSearchRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (BaseSettingUtils.getInstance().getSearchType() == 1) {
            context.startActivity(Intent(context, ForumSearchActivity::class.java))
            return null
        } else if (BaseSettingUtils.getInstance().getSearchType() == 3) {
            ActivityLauncher.openUrl(context, BaseSettingUtils.getInstance().getSearchUrl(), false)
            return null
        }

         // For example, search type 2 reaches this line, and the Intent built from the original
         // url and bundle is returned for the caller to launch.
         return  ChatIntentBuilder.createIntent(context,url,bundle)
    }
}
