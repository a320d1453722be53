/*
 * Maps the "webview" host to the intent AppNavigator builds from the whole parsed URI.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler

class WebViewHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        // A trailing slash in the host string, "webview/", is also accepted.
        return host == "webview" || host == "webview/"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return AppNavigator.webViewIntent(Uri.parse(url))
    }
}
