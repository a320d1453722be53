package com.qianfanyun.base.util;

import android.content.Context;
import android.webkit.CookieManager;

/**
 * Forgets what the login left behind outside the session: the web pages' cookies (which carry the
 * token) and the web cache.
 */
public class LoginCacheUtils {

    public static void clear(Context context, String token) {
        try {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } catch (RuntimeException e) {
            // no WebView on this device
        }
        if (context != null) {
            deleteDir(new java.io.File(context.getCacheDir(), "webviewCache"));
        }
    }

    private static void deleteDir(java.io.File dir) {
        java.io.File[] files = dir.listFiles();
        if (files != null) {
            for (java.io.File f : files) {
                deleteDir(f);
            }
        }
        dir.delete();
    }
}
