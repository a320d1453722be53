/*
 * Opens a mini program from a gominiprogram link, or saves the link when the top activity is the
 * push or start screen. launchMiniProgram appends every query parameter except pid, path and appid
 * to the path value, then passes pid and that path to MiniProgramUtils. buildIntent always returns
 * null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.MiPushActivity
import com.pelmevex.app63481.activity.StartActivity
import com.qianfanyun.base.util.MiniProgramUtils
import com.wangjing.utilslibrary.ActivityUtils
import com.wangjing.utilslibrary.LogUtils
import preferences.AppPreferences
import route.UrlHostHandler

class MiniProgramHandler : UrlHostHandler() {

    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val activity = ActivityUtils.getTopActivity()
        if (activity is MiPushActivity || activity is StartActivity) {
            // The app is still starting up: remember the link and open it later
            AppPreferences.getInstance().putBoolean("gominiprogram", true)
            AppPreferences.getInstance().putString("miniprogram", url)
        } else {
            launchMiniProgram(uri)
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "gominiprogram"
    }

    fun launchMiniProgram(uri: Uri) {
        val params = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        val path: StringBuilder = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtils.debug("parseMiniProgram", "path before-->$path")
        for (s in params) {
            LogUtils.debug("parseMiniProgram", "params name:" + s)
            if ("pid" != s && "path" != s && "appid" != s) {
                // Parameters are appended decoded and no ? is inserted; for example,
                // path=pages/home&id=5 yields pages/home&id=5.
                path.append("&").append(s).append("=").append(uri.getQueryParameter(s))
            }
        }
        LogUtils.debug("parseMiniProgram", "pid-->" + pid)
        LogUtils.debug("parseMiniProgram", "path-->" + path)
        MiniProgramUtils.openMiniProgram(pid, path.toString())
    }

}
