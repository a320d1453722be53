/*
 * Shows or hides the bars by setting or clearing system UI flags on the window's decor view,
 * keeping whatever other flags are already set.
 */
package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides the status and navigation bars of an activity (full-screen video).
 */
public class SystemUiUtils {

    public static void setStatusBarVisible(Activity activity, boolean visible) {
        setFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN, visible);
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        // With the sticky immersive flag, a swipe shows the bars only for a moment, and the hide
        // flag stays set.
        setFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, visible);
    }

    private static void setFlags(Activity activity, int flags, boolean visible) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        // Visible clears only the given bits and hidden sets them; every other bit in ui is kept
        // as it was.
        decor.setSystemUiVisibility(visible ? ui & ~flags : ui | flags);
    }
}
