package com.wangjing.utilslibrary;

import android.os.SystemClock;

/**
 * Drops repeated taps: {@link #isFastClick()} is true when the previous tap was less than
 * 500 ms ago.
 */
public class FastClickUtils {

    private static final long INTERVAL = 500L;
    private static long lastClick;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < INTERVAL;
        if (!fast) {
            lastClick = now;
        }
        return fast;
    }
}
