package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.res.Resources;

/**
 * System bar sizes.
 */
public class SystemBarUtils {

    /** The status bar's height in px (0 when unknown). */
    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
