/*
 * Converts dp to pixels and reads screen size, screen class and ABI support. Sizes come from the
 * context's display metrics or the window manager's default display. The dp helpers all funnel
 * into dp2px, so they round the same way.
 */
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp/px conversion and screen metrics.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int DpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads the metrics of the window manager's default display instead of the context's
     * resources.
     */
    public static int getScreenWidth(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** True on large screens (tablets). */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits, so both LARGE and XLARGE layouts pass the comparison.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** True when the device supports a 64-bit ABI. */
    public static boolean is64Bit() {
        // Any entry in the supported 64-bit ABI list counts. A null or empty list means no 64-bit
        // support.
        return Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
