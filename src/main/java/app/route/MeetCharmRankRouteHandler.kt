/*
 * Opens DatingCharmListActivity for the meetcharmrank host and passes the logged-in user's own
 * uid. A logged-out user is sent to login instead, and no Intent is returned.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.DatingCharmListActivity
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler
import session.UserSession

/**
 * 相亲魅力榜的路由
 */
class MeetCharmRankRouteHandler :UrlHostHandler(){
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetcharmrank"==host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if(UserSession.getInstance().isLogin()){
            Intent(context, DatingCharmListActivity::class.java).apply {
                // The uid extra is the session user's id as a String, not a value read from the
                // link.
                putExtra("uid",UserSession.getInstance().getUid().toString())
            }
        }else{
            AppNavigator.goToLogin(context)
            return null
        }
    }
}
