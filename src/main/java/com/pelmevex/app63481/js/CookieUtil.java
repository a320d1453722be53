/*
 * Writes login and app cookies for a page URL into the com.tencent.smtt CookieManager, then
 * flushes them with CookieSyncManager. Every cookie is scoped to the URL's host. Only the
 * logged-in path writes anything. Its content depends on whether a user entity exists and on how
 * the stored cookie name and value split on the two characters "/t". removeCookie clears all
 * cookies and flushes the change.
 */
package com.pelmevex.app63481.js;

import android.content.Context;

import com.pelmevex.app63481.MyApplication;
import config.AppConfig;
import com.pelmevex.app63481.util.LogUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

public class CookieUtil {

    //同步cookie
    public static void syncBBSCookie(Context context, String url, WebView webView, boolean is_login) {
        LogUtil.d("cokkiess", "开始设置cookies ");
        String host = "";
        // If the URL cannot be parsed, host stays empty and every cookie below is written with an
        // empty domain.
        try {
            URL url_instance = new URL(url);
            host = url_instance.getHost();
            LogUtil.d("域名==》", host + "");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // With is_login false, nothing at all is written.
        if (is_login) {
            if (MyApplication.getInstance().getUserDataEntity() != null) {
                try {
                    String cookie_name = MyApplication.getInstance().getUserDataEntity().getBbscookiename() + "";
                    String cookie_value = MyApplication.getInstance().getUserDataEntity().getBbscookievalue() + "";
                    // split takes "/t" as a pattern of a slash followed by the letter t, not a
                    // tab. Example: "a/tb/tc" gives [a, b, c].
                    String[] names = cookie_name.split("/t");
                    String[] values = cookie_value.split("/t");
                    String cookieStr = "";
                    // This path needs exactly two names and at least two values. values[0] pairs
                    // with names[0], and all later values are rejoined for names[1]. Example:
                    // values [a, b, c] give cookie_2_value "b/tc".
                    if (names.length == 2 && values.length >= 2) {

                        String cookie_2_value = values[1];
                        if (values.length > 2) {
                            for (int i = 2; i < values.length; i++) {
                                cookie_2_value = cookie_2_value + "/t" + values[i];
                            }
                        }

                        // The first value is written as it is, without URL encoding and with no
                        // Path attribute.
                        cookieStr = names[0] + "=" + values[0] + "; domain=" + host + ";";
                        String two_cookies_str = null;
                        try {
                            // URLEncoder turns "/" into %2F, so "b/tc" is stored as "b%2Ftc". If
                            // encoding throws, this string stays null.
                            two_cookies_str = names[1] + "=" + URLEncoder.encode(cookie_2_value, "UTF-8") + ";domain=" + host + ";Path=/";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String three_cookie_str = "qianfan_deviceid=" + MyApplication.getAndroidId() + ";domain=" + host + ";Path=/";

                        LogUtil.d("Cookie", "three_cookie_str------>" + three_cookie_str);

                        // The sync manager is created before CookieManager is used, so the
                        // getInstance().sync() at the end has an instance to flush.
                        CookieSyncManager.createInstance(context);
                        CookieManager manager = CookieManager.getInstance();
                        // Third-party cookies are enabled for the given WebView, and cookies in
                        // general are accepted, before any setCookie call.
                        manager.setAcceptThirdPartyCookies(webView, true);
                        manager.setAcceptCookie(true);//允许使用cookies
                        manager.setCookie(url, three_cookie_str);
                        manager.setCookie(url, two_cookies_str);
                        manager.setCookie(url, cookieStr);
                        manager.setCookie(url, "third_app_token=" + MyApplication.getThird_app_token() + ";domain=" + host + ";Path=/");
                        manager.setCookie(url, "wap_token=" + MyApplication.getWap_token() + ";domain=" + host + ";Path=/");
                        manager.setCookie(url, "qianfan_appversion=" + AppConfig.APP_VERSION + ";domain=" + host + ";Path=/");
                        manager.setCookie(url, "qianfan_appcode=2.1.0;domain=" + host + ";Path=/");
                        // Flushes the cookies set above so the WebView can use them.
                        CookieSyncManager.getInstance().sync();
                    } else {
                        CookieSyncManager.createInstance(context);
                        CookieManager manager = CookieManager.getInstance();
                        manager.setAcceptThirdPartyCookies(webView, true);
                        manager.setAcceptCookie(true);//允许使用cookies
                        try {
                            // When the name does not split into exactly two parts, the whole name
                            // and the whole encoded value form one cookie. If encoding fails,
                            // cookieStr stays empty.
                            cookieStr = cookie_name + "=" + URLEncoder.encode(cookie_value, "UTF-8") + ";domain=" + host + ";Path=/";
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        manager.setCookie(url, cookieStr);
                        manager.setCookie(url, "qianfan_deviceid=" + MyApplication.getAndroidId() + ";domain=" + host + ";Path=/");
                        manager.setCookie(url, "third_app_token=" + MyApplication.getThird_app_token() + ";domain=" + host + ";Path=/");
                        manager.setCookie(url, "wap_token=" + MyApplication.getWap_token() + ";domain=" + host + ";Path=/");
                        manager.setCookie(url, "qianfan_appversion=" + AppConfig.APP_VERSION + ";domain=" + host + ";Path=/");
                        manager.setCookie(url, "qianfan_appcode=2.1.0;domain=" + host + ";Path=/");
                        CookieSyncManager.getInstance().sync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // With no user entity, only the device-id, token and version cookies are
                    // written.
                    String cookieStr = "qianfan_deviceid=" + MyApplication.getAndroidId() + ";domain=" + host + ";Path=/";
                    CookieSyncManager.createInstance(context);
                    CookieManager manager = CookieManager.getInstance();
                    manager.setAcceptThirdPartyCookies(webView, true);
                    manager.setAcceptCookie(true);//允许使用cookies
                    manager.setCookie(url, "third_app_token=" + MyApplication.getThird_app_token() + ";domain=" + host + ";Path=/");
                    manager.setCookie(url, "wap_token=" + MyApplication.getWap_token() + ";domain=" + host + ";Path=/");
                    manager.setCookie(url, "qianfan_appversion=" + AppConfig.APP_VERSION + ";domain=" + host + ";Path=/");
                    manager.setCookie(url, "qianfan_appcode=2.1.0;domain=" + host + ";Path=/");
                    manager.setCookie(url, cookieStr);
                    CookieSyncManager.getInstance().sync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Removes every cookie held by the manager, not only the ones this class set, then flushes the
     * removal.
     */
    public static void removeCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }
}
