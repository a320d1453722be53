// Stand-in for ShareSDK (cn.sharesdk, mob's own repository only): no share platforms are reachable here.
package cn.sharesdk.framework;

import android.content.Context;

/**
 * The share framework's entry point; initialising only keeps the application context.
 */
public final class ShareSDK {

    private static Context context;

    private ShareSDK() {
    }

    public static synchronized void initSDK(Context context) {
        if (ShareSDK.context == null) {
            ShareSDK.context = context.getApplicationContext();
        }
    }
}
