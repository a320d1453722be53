/*
 * Builds the intent for side links by reading sid, reply_id, scenario, pagettitle and toComment
 * from the query. These are passed to AppNavigator.getSideIntent, and its result is returned
 * unchanged.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.util.AppNavigator
import com.wangjing.utilslibrary.LogUtils
import route.UrlHostHandler

class SidePageHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtils.e("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val replyId = uri.getQueryParameter("reply_id")
        val queryParameterNames = uri.queryParameterNames
        // hasScenario records whether the scenario key is present at all, so a bare scenario=
        // still counts as present with an empty value.
        var hasScenario = false
        if (queryParameterNames.size > 0) {
            if (queryParameterNames.contains("scenario")) {
                hasScenario = true
            }
        }

        return AppNavigator.getSideIntent(sid, replyId, uri.getQueryParameter("scenario"), hasScenario, uri.getQueryParameter("pagettitle"), uri.getQueryParameter("toComment"))
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "side"
    }
}
