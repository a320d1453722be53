package app.route

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app63481.MyApplication
import com.pelmevex.app63481.util.AppNavigator
import route.UrlHostHandler
import session.UserSession

/**
 * For the "echuzhou_ccb" host, a logged-in user is handed to the provider from ccb.CcbProviders,
 * and anyone else is sent to login. Null is always returned.
 */
class EchuzhouCcbHandler : UrlHostHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserSession.getInstance().isLogin()) {
            // The provider SDK is initialised with the application context on every call, right
            // before jumpCcb receives the current user's info.
            ccb.CcbProviders.getProvider().initSDK(MyApplication.mContext as Application)
            ccb.CcbProviders.getProvider().jumpCcb(context, UserSession.getInstance().getUserInfo());
        } else {
            // This is the only handler here that calls goToLogin without passing the context.
            AppNavigator.goToLogin()
        }
        return null
    }
}
