/*
 * Handles "ccb_route" by switching an open MainTabActivity to the tab number in the "type" query
 * parameter. When no such activity is found it shows a toast instead, and it always returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app63481.MainTabActivity
import com.pelmevex.app63481.util.TabSwitcher
import com.wangjing.utilslibrary.ActivityUtils
import route.UrlHostHandler

class CcbRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        host == "ccb_route"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        // A missing or malformed "type" falls back to tab 1
        val type = try {
            // toInt throws on text such as "abc", and !! throws when the parameter is missing; the
            // catch below handles both cases.
            Uri.parse(url).getQueryParameter("type")?.toInt()!!
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        // The tab switch needs a live MainTabActivity instance, so without one only the toast is
        // shown.
        val activity = ActivityUtils.findActivity(MainTabActivity::class.java)
        if (activity != null) {
            TabSwitcher.switchTab(activity, type)
        } else {
            Toast.makeText(ActivityUtils.getContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }
}
