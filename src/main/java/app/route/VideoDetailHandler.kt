/*
 * For the "videoDetail" host, passes the URL's "videoId" query value, null if absent, to
 * PayContentVideoDetailActivity.naveToActivity, which does the launch, then returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.fragment.video.PayContentVideoDetailActivity
import route.UrlHostHandler

class VideoDetailHandler : UrlHostHandler() {
    /**
     * The match is case-sensitive, so "videodetail" is not accepted.
     */
    override fun canHandle(context: Context, host: String): Boolean = host == "videoDetail"

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        PayContentVideoDetailActivity.naveToActivity(context, Uri.parse(url).getQueryParameter("videoId"))
        return null
    }
}
