package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Drops repeated taps: true when the previous accepted tap was less than the window ago
 * (500 ms for a click, 1 s for a "double click").
 */
public class ClickUtils {

    private static long lastClick;
    private static long lastDoubleClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < 500L) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastDoubleClick < 1000L) {
            return true;
        }
        lastDoubleClick = now;
        return false;
    }
}
