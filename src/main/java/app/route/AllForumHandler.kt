/*
 * Maps the "allforum" host to the intent AppNavigator.allForumIntent returns. It passes the URL's
 * "pagettitle" query value as the title, or null when that parameter is absent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.util.AppNavigator
import com.wangjing.utilslibrary.LogUtils
import route.UrlHostHandler

class AllForumHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean = host == "allforum"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        LogUtils.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        return AppNavigator.allForumIntent(Uri.parse(url).getQueryParameter("pagettitle"))
    }
}
