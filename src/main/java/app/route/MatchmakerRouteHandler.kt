/*
 * Routes meetmatchmaker links by the configured matchmaker type. Type 1 opens MatchmakerActivity
 * directly, and any other type opens a chat with the configured matchmaker account, which needs a
 * logged-in user.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.activity.Chat.ChatActivity
import com.pelmevex.app63481.activity.MatchmakerActivity
import com.pelmevex.app63481.util.AppNavigator
import com.qianfanyun.base.util.basesetting.BaseSettingUtils
import route.UrlHostHandler
import session.UserSession

class MatchmakerRouteHandler:UrlHostHandler(){
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetmatchmaker"==host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Only the chat branch checks login, so MatchmakerActivity opens for logged-out users too.
        val intent = if (BaseSettingUtils.getInstance().getMatchmakerType() == 1) {
            Intent(context,MatchmakerActivity::class.java)
        } else {
            if (UserSession.getInstance().isLogin()) {
                Intent(context,ChatActivity::class.java).apply{
                    // The uid is turned into a String by concatenation, while the nickname and
                    // head image are passed as the settings return them.
                    putExtra("uid", "" + BaseSettingUtils.getInstance().getMatchmakerUid())
                    putExtra("nickname", BaseSettingUtils.getInstance().getMatchmakerNickname())
                    putExtra("headimagename", BaseSettingUtils.getInstance().getMatchmakerHeadImage())
                }
            } else {
                AppNavigator.goToLogin(context)
                return null
            }
        }
        return intent
    }
}
