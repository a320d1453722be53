/*
 * Sends the encounter, friend and myencounter hosts to the chat intent builder. When the
 * enterprise status setting equals 1, it instead shows a long toast with the enterprise message
 * and returns no intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.qianfan.baidu.R
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import schemes.ChatIntentBuilder
import route.UrlHostHandler

class EncounterLinkHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (BaseSettingUtils.getInstance().getEnterpriseStatus() == 1) {
            Toast.makeText(context, context.resources.getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show()
            return null
        }

        return ChatIntentBuilder.buildIntent(context, url, bundle)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        // Matching is exact and case-sensitive, so a host of Friend does not match.
        return host == "encounter" || host == "friend" || host == "myencounter"
    }
}
