/*
 * Opens CouponActivity for the "mycoupon" host only when the session is logged in, and otherwise
 * sends the user to login. The activity is started directly and null is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.coupon.CouponActivity
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler
import session.UserSession

class MyCouponRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            context.startActivity(Intent(context, CouponActivity::class.java))
        } else {
            AppNavigator.goToLogin(context)
        }
        return null
    }
}
