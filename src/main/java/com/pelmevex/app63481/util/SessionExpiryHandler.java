package com.pelmevex.app63481.util;

import android.app.Activity;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * Reaction to a server code saying the login is no longer valid (2005, 401, 2006, 2007): the user
 * is logged out, told why, and sent to the login screen. Repeated codes within 3 s count once.
 */
public final class SessionExpiryHandler {

    private static long lastHandled;

    private SessionExpiryHandler() {
    }

    public static synchronized void handle(int code) {
        long now = System.currentTimeMillis();
        if (now - lastHandled < 3000) {
            return;
        }
        lastHandled = now;
        AccountUtil.logout(null);
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            return;
        }
        String text = code == 2007 ? "账号已在其他设备登录，请重新登录" : "登录已失效，请重新登录";
        Toast.makeText(top, text, Toast.LENGTH_SHORT).show();
        AppNavigator.goToLogin(top);
    }
}
