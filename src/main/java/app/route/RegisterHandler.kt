/*
 * Handles register links by sending the user to registration through AppNavigator and returning
 * null; the URL itself is never read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler

/**
 * 注册
 */
class RegisterHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        AppNavigator.jumpToRegister(context)
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "register"
    }
}
