/*
 * Dispatches a URL to the first registered SchemeHandler whose canHandle accepts its scheme, after
 * trimming the URL and enforcing an optional need_login query flag. Handlers are checked in the
 * order they are added in init, so the earlier entry wins when two accept the same scheme.
 */
package route

import session.UserSession
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.util.AppNavigator
import schemes.ArticleHandler
import schemes.ChatIntentBuilder
import schemes.FeedHandler
import schemes.GroupHandler
import schemes.LiveHandler
import schemes.MiniAppHandler
import schemes.ShareHandler
import schemes.TopicHandler

object UrlRouter {
    @JvmField
    val handlers = ArrayList<SchemeHandler>()

    init {
        handlers.add(MiniAppHandler())
        handlers.add(ShareHandler())
        handlers.add(ArticleHandler())
        handlers.add(LiveHandler())
        handlers.add(GroupHandler())
        handlers.add(TopicHandler())
        handlers.add(ChatIntentBuilder())
        handlers.add(FeedHandler())
    }

    fun route(
        context: Context,
        url: String?,
        extras: Bundle?
    ): Intent? {
        // A null or empty URL returns null before any parsing; a URL of only spaces passes this
        // check and is trimmed to empty below.
        if (url.isNullOrEmpty()) return null
        val normalizedUrl = url.trim()
        val uri = Uri.parse(normalizedUrl)
        // isHierarchical guards the lookup because Uri query methods throw on opaque URIs such as
        // "mailto:x". "need_login=1" or "true" triggers the check, while "0" or "false" does not.
        if (uri.isHierarchical && uri.getBooleanQueryParameter("need_login", false)) {
            val session = UserSession.getInstance()
            if (!session.isLogin()) {
                AppNavigator.goToLogin(context)
                return null
            }
        }
        // Without a scheme no handler can match, so routing ends with null.
        val scheme = uri.scheme ?: return null

        for (handler in handlers) {
            if (handler.canHandle(context, scheme)) {
                // Handlers receive the trimmed URL rather than the original, so leading and
                // trailing spaces never reach them.
                return handler.buildIntent(context, normalizedUrl, extras)
            }
        }

        return null
    }
}
