/*
 * Opens CouponDesActivity for the "coupondetail" host, forwarding the optional user_coupon_id
 * query parameter as the "coupon_id" extra. The activity is started here and null is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.activity.coupon.CouponDesActivity
import route.UrlHostHandler

class CouponDetailRouteHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The screen always starts, even without the parameter. A non-numeric user_coupon_id
        // is ignored and nothing is launched.
        val userCouponId = Uri.parse(url).getQueryParameter("user_coupon_id")
        val couponId = userCouponId?.toIntOrNull()
        if (userCouponId != null && couponId == null) return null
        val intent = Intent(context, CouponDesActivity::class.java)
        // couponId is a nullable Int. For "?user_coupon_id=12" the extra is 12; with no parameter
        // it is put with a null value.
        intent.putExtra("coupon_id", couponId)
        context.startActivity(intent)
        return null
    }
}
