/*
 * Starts the tag detail screen from a tagFeed link and returns null, passing tag_id and type as
 * strings.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.TagDetailActivity
import route.UrlHostHandler

/**
 * 标签详情
 */
class TagFeedHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)
        // The "0" prefix sends tag_id=15 as "015", and a missing tag_id as "0null"; type is
        // handled the same way.
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "tagFeed"
    }
}
