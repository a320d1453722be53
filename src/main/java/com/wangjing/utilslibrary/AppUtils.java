/*
 * Answers whether a package is installed by asking the PackageManager for its info; a lookup that
 * finds nothing counts as not installed.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Package queries: whether an app is installed.
 */
public class AppUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        // Null or empty names are reported as not installed without calling the PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
