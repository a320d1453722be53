package com.pelmevex.app63481.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.base.retrofit.HostManager;

import config.AppConfig;

/**
 * Cookies of the system WebView (the X5 twin is js.CookieUtil): the login cookies for the site's
 * pages, their removal on logout, and the white list of origins that may use device features.
 */
public class SystemCookieUtil {

    /**
     * Sets the device, token and version cookies on the domain of the URL, plus the BBS login
     * cookie when a user is logged in.
     */
    public static void syncBBSCookie(Context context, String url) {
        try {
            String host = Uri.parse(url).getHost();
            if (TextUtils.isEmpty(host)) {
                return;
            }
            CookieManager manager = CookieManager.getInstance();
            manager.setAcceptCookie(true);
            String suffix = ";domain=" + host + ";Path=/";
            if (MyApplication.getInstance().getUserDataEntity() != null) {
                String name = MyApplication.getInstance().getUserDataEntity().getBbscookiename() + "";
                String value = MyApplication.getInstance().getUserDataEntity().getBbscookievalue() + "";
                manager.setCookie(url, name + "=" + Uri.encode(value) + suffix);
            }
            manager.setCookie(url, "qianfan_deviceid=" + MyApplication.getAndroidId() + suffix);
            manager.setCookie(url, "third_app_token=" + MyApplication.getThird_app_token() + suffix);
            manager.setCookie(url, "wap_token=" + MyApplication.getWap_token() + suffix);
            manager.setCookie(url, "qianfan_appversion=" + AppConfig.APP_VERSION + suffix);
            manager.setCookie(url, "qianfan_appcode=2.1.0" + suffix);
            manager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Removes every cookie of the system WebView (logout, account switch). */
    public static void removeCookie() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }

    /** True when the origin is the site's own host or one of its subdomains. */
    public static boolean isInWhiteList(String origin) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(HostManager.HOST)) {
            return false;
        }
        String host = Uri.parse(origin).getHost();
        String siteHost = Uri.parse(HostManager.HOST).getHost();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(siteHost)) {
            return false;
        }
        return host.equals(siteHost) || host.endsWith("." + siteHost);
    }
}
