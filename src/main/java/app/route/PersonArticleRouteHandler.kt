/*
 * For the "contentWorks" host, opens PersonArticleActivity only when uid is non-empty, passing uid
 * as a String extra. The host comparison is case-sensitive, and null is always returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app63481.activity.My.PersonArticleActivity
import route.UrlHostHandler

class PersonArticleRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
