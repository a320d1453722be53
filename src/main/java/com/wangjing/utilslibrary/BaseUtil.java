/*
 * Forwards the installed-package check to AppUtils, keeping its null and empty handling.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

/**
 * Small shared checks.
 */
public class BaseUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        return AppUtils.isAppInstalled(context, packageName);
    }
}
