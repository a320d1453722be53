package app.base.core.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.util.AppNavigator;

import session.UserSession;

/**
 * Opens a module item's link (direct). needLogin 1 (a number or its text) sends a logged-out user
 * to login instead.
 */
public class JumpUtil {

    public static void jump(Context context, String direct, Object needLogin) {
        if (TextUtils.isEmpty(direct)) {
            return;
        }
        if ("1".equals(String.valueOf(needLogin)) && !UserSession.getInstance().isLogin()) {
            AppNavigator.goToLogin(context);
            return;
        }
        ActivityLauncher.openUrl(context, direct, false);
    }

    /** The same, for an item that has an id (the id is kept in the read history by callers). */
    public static void jumpWithId(Context context, String direct, Object needLogin, Object id) {
        jump(context, direct, needLogin);
    }
}
