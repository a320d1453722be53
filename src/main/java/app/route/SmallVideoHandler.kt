/*
 * Opens a single video in the video detail screen from a smallvideos link. Any open
 * VideoDetailActivity is finished first. A new intent is then filled from mode, target_type,
 * target_id, relate_id and scenario, with defaults for missing values, and started directly.
 * Exceptions are printed and swallowed, and null is always returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app63481.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.ActivityUtils
import route.UrlHostHandler

/**
 * 单个视频
 */
class SmallVideoHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            ActivityUtils.finishActivity(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java)

            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                intent.putExtra("mode", java.lang.Integer.parseInt(uri.getQueryParameter("mode")))
            } else {
                // Without mode, the screen gets mode 3; mode=1 gives the integer 1.
                intent.putExtra("mode", 3)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra("first_target_type", java.lang.Integer.parseInt(uri.getQueryParameter("target_type")))
            } else {
                intent.putExtra("first_target_type", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                // A missing target_id is stored as the integer 0, while a present one is stored as
                // a string, so the extra's type depends on the link.
                intent.putExtra("first_target_id", 0)
            }

            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id", java.lang.Integer.parseInt(uri.getQueryParameter("relate_id")))
            } else {
                intent.putExtra("first_relate_id", 0)
            }

            // The cursor always starts at the string "0", and scenario may be null.
            intent.putExtra("mCursor", "0")
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))

            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "smallvideos"
    }
}
