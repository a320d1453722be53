/*
 * The same two-method contract as SchemeHandler, except that canHandle receives the URL's host
 * instead of its scheme.
 */
package route

import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class UrlHostHandler {
    abstract fun canHandle(context: Context, host: String): Boolean

    abstract fun buildIntent(
        context: Context,
        url: String,
        extras: Bundle?
    ): Intent?
}
