/*
 * Handles joinForum links by starting the join board screen with the uid query parameter. When uid
 * is missing or empty, nothing opens, and the method always returns null.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app63481.activity.My.JoinBoardActivity
import route.UrlHostHandler

/**
 * 申请加入版块
 */
class JoinForumHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            // uid is passed on as the raw string, without parsing.
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }

        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "joinForum"
    }
}
