/*
 * Keeps the request host in a static field, set once at class load from the host string resource.
 */
package com.pelmevex.app63481.base.retrofit;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.ResourceUtils;

import preferences.AppPreferences;

public class HostManager {
    public static String HOST = initHost();

    private static String initHost() {
        // Only for this package name is the host saved by updateHost read back, with the resource
        // host as default.
        if (ResourceUtils.getString(R.string.package_name).equals("com.qianfanyidong.forum")) {
            return AppPreferences.getInstance().getString("local_host", ResourceUtils.getString(R.string.host));
        } else {
            return ResourceUtils.getString(R.string.host);
        }
    }

    public static void updateHost(String hosturl) {
        HOST = hosturl;
        AppPreferences.getInstance().putString("local_host", hosturl);
    }

}
