/*
 * Captures an activity and a cookie string so the cookie sync through SystemCookieUtil can be
 * posted to anything that runs a Runnable.
 */
package com.pelmevex.app63481.webviewlibrary;

import com.pelmevex.app63481.js.system.SystemCookieUtil;

public class SyncCookieRunnable implements Runnable {
    public final SystemWebviewActivity activity;
    public final String cookie;

    public SyncCookieRunnable(SystemWebviewActivity activity, String cookie) {
        this.activity = activity;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        // Concatenation turns a null cookie into the text "null".
        SystemCookieUtil.syncBBSCookie(activity, "" + cookie);
    }
}
