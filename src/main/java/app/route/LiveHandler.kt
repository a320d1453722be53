/*
 * Opens the native live room, passing id as roomId and live_id as liveId. If the floating window
 * service reports a stream already playing, a short toast is shown and null is returned instead.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app63481.activity.live.LookLiveActivity
import com.pelmevex.app63481.service.FloatViewService
import com.pelmevex.app63481.activity.WebviewActivity
import com.wangjing.utilslibrary.ActivityUtils
import route.UrlHostHandler

/**
 * App原生直播间
 */
class LiveHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        if (!FloatViewService.isFloatPlaying) {
            val i = Intent(context, LookLiveActivity::class.java)
            i.putExtra("roomId", roomId)
            // A missing live_id is sent as "-1", while a missing id is passed as null.
            i.putExtra("liveId", liveId ?: "-1")
            // If the top activity is a web view whose URL ends with store-view/live/list, the room
            // is flagged as opened from the live list.
            if (ActivityUtils.getTopActivity() is WebviewActivity) {
                if ((ActivityUtils.getTopActivity() as WebviewActivity).url.endsWith("store-view/live/list")) i.putExtra("isFromLiveList", true)
            }
            return i
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
        }
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "live"
    }
}
