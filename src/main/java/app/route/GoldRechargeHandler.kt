/*
 * Opens the wallet purchase screen for a logged-in user, or the login screen otherwise. Either way
 * the handler starts the screen itself.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.My.wallet.MyWalletPurchaseActivity
import com.pelmevex.app63481.util.AppNavigator
import session.UserSession
import route.UrlHostHandler

/**
 * 金币购买
 */
class GoldRechargeHandler : UrlHostHandler() {
    public override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            context.startActivity(Intent(context, MyWalletPurchaseActivity::class.java))
        } else {
            AppNavigator.goToLogin(context)
        }
        // Both branches end here, so no intent is ever handed back.
        return null
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "gold_recharge"
    }
}
