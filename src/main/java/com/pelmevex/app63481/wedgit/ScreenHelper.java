package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measures for the widgets: the screen width and dp-to-pixel conversion, from the
 * display metrics of the application context.
 */
public class ScreenHelper {

    private static ScreenHelper instance;

    private final DisplayMetrics metrics;

    private ScreenHelper(Context context) {
        metrics = context.getApplicationContext().getResources().getDisplayMetrics();
    }

    public static synchronized ScreenHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenHelper(context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int dp2px(float dp) {
        return (int) (dp * metrics.density + 0.5f);
    }
}
