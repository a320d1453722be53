/*
 * Builds the Intent for thread links, choosing between two post screens with the
 * AppConfig.useBaseFunctionPost flag.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app63481.util.AppNavigator
import com.wangjing.utilslibrary.LogUtils
import config.AppConfig
import route.UrlHostHandler

class ThreadRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "thread" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent? = null
        val uri = Uri.parse(url)
        if (AppConfig.useBaseFunctionPost) {
            intent = Intent(context, BaseFunctionPostActivity::class.java)
            // Only tid is forwarded here, as a String. For example, tid=42 gives the extra "42",
            // and a missing tid gives "null".
            intent.putExtra("tid", "" + uri.getQueryParameter("tid"))
        } else {
            LogUtils.e("UtilsUtils", "执行了thread")
            // This branch passes tid, replyid and toComment to AppNavigator.getThreadIntent as raw
            // query values that may be null.
            intent = AppNavigator.getThreadIntent(
                uri.getQueryParameter("tid"),
                uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }
        return intent
    }
}
