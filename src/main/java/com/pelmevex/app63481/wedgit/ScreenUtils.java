package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, read from the display metrics of the context it was made with.
 */
public class ScreenUtils {

    private static ScreenUtils instance;
    private final Context context;

    private ScreenUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ScreenUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenUtils(context);
        }
        return instance;
    }

    /** The screen width in pixels. */
    public int getWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
