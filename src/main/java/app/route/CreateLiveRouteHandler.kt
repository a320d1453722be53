/*
 * Routes the "create_live" host to LiveLauncher.createLive, which runs the flow itself, so
 * buildIntent returns null and gives the router nothing to start.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import live.LiveLauncher
import route.UrlHostHandler

class CreateLiveRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        LiveLauncher.createLive(context)
        return null
    }
}
