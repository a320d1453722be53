/*
 * Resolves in-forum search links according to the search mode setting. Mode 2 opens the powerful
 * search screen with the keyword parameter, and mode 3 opens the configured search URL. Any other
 * mode returns the chat intent builder's result.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app63481.util.ActivityLauncher
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import route.UrlHostHandler
import schemes.ChatIntentBuilder

/**
 * 版块内搜索
 */
class ForumSearchHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Both special modes start their screen directly and return null, and the mode setting is
        // read again for each comparison.
        if (BaseSettingUtils.getInstance().getSearchMode() == 2) {
            val powerfulIntent = Intent(context, PowerfulSearchActivity::class.java)
            powerfulIntent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(powerfulIntent)
            return null
        } else if (BaseSettingUtils.getInstance().getSearchMode() == 3) {
            ActivityLauncher.openUrl(context, BaseSettingUtils.getInstance().getSearchUrl(), false)
            return null
        }

        return ChatIntentBuilder.buildIntent(context, url, bundle)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "forumsearch"
    }
}
