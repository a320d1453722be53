package com.qianfanyun.base.util;

import android.content.Context;

/**
 * The find-password flow: always offered, opened on the find-password screen.
 */
public class FindPasswordUtils {

    public static boolean isFindPasswordEnabled(Context context) {
        return NavigationUtils.showForgetPassword(context);
    }

    public static void startFindPassword(Context context) {
        NavigationUtils.openForgetPassword(context);
    }
}
