/*
 * Contract for handlers chosen by URL scheme: canHandle tests the scheme, and buildIntent returns
 * an intent or null.
 */
package route

import android.content.Context
import android.content.Intent
import android.os.Bundle

abstract class SchemeHandler {
    abstract fun canHandle(context: Context, scheme: String): Boolean

    abstract fun buildIntent(
        context: Context,
        url: String,
        extras: Bundle?
    ): Intent?
}
