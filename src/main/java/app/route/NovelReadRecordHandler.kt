/*
 * Maps the read_novels host to a plain intent for the novel reading record screen, without reading
 * the URL or bundle.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.pangolin.NovelReadRecordActivity
import route.UrlHostHandler

class NovelReadRecordHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "read_novels"
    }
}
