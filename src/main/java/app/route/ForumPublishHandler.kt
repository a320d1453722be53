/*
 * Turns a forumpublish link into the post-composing flow. buildIntent requires a logged-in user
 * and a bound phone, then reads fid, is_sort, tid, ext and sid from the query string and chooses a
 * screen. Most branches start navigation themselves and return null; only the ForumPublishActivity
 * and chat-builder branches hand back an intent. A tid takes priority over fid, and a missing fid
 * leads to forum selection with sid.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity
import com.pelmevex.app63481.activity.Forum.SelectTypeActivity
import com.pelmevex.app63481.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app63481.util.ActivityLauncher
import com.pelmevex.app63481.util.AppNavigator
import com.qianfanyun.base.util.BindPhoneUtils
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import session.UserSession
import com.wangjing.utilslibrary.StringUtils
import route.UrlHostHandler
import schemes.ChatIntentBuilder

/**
 * 发帖
 */
class ForumPublishHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var intent: Intent? = null
        val uri = Uri.parse(url)
        // Login is checked before phone binding, so a guest goes to login without the phone check
        // running.
        if (!UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context)
            return null
        }
        if (!BindPhoneUtils.checkBindPhone(context, 1)) {
            return null
        }

        val fid = uri.getQueryParameter("fid")
        var isSort = 0
        // A non-numeric is_sort is caught and leaves isSort at 0, so is_sort=abc takes the plain
        // publish path.
        if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
            try {
                isSort = uri.getQueryParameter("is_sort")?.toInt()!!
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }

        }

        var tid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                tid = uri.getQueryParameter("tid")?.toInt()!!
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // ext is nullable, and a link without ext gives null rather than the empty default.
        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (ignored: Exception) {
        }
        var sid: Int=0
        if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = uri.getQueryParameter("sid")?.toInt()!!
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // A positive tid wins over fid: with tid=12&fid=3 the editor opens for thread 12 and fid
        // is ignored.
        if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(context, tid)
            return null
        }
        if (!TextUtils.isEmpty(fid)) {
            if (isSort == 0) {
                // With isSort 0, the publish mode setting decides. Mode 0 returns an intent for
                // ForumPublishActivity, mode 1 opens the new editor directly, and any other value
                // falls back to the chat intent builder.
                if (BaseSettingUtils.getInstance().getPublishMode() == 0) {
                    intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                } else if (BaseSettingUtils.getInstance().getPublishMode() == 1) {
                    // A fid that is not an integer, such as fid=abc, returns null without opening
                    // anything.
                    val fidValue = fid!!.toIntOrNull() ?: return null
                    NewForumPublish2Activity.navToActivityWithFid(context, fidValue, ext, sid)
                    return null
                } else {
                    val chatIntent = ChatIntentBuilder.buildIntent(context, url, bundle)
                    intent = chatIntent
                }
            } else {
                intent = Intent(context, SelectTypeActivity::class.java)
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(intent)
                return null
            }
        } else {
            ActivityLauncher.jumpToForumSelect(context, sid)
            return null
        }

        return intent
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }
}
