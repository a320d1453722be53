package com.pelmevex.app63481.util;

import java.util.Locale;

/** Durations as text. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(int millis) {
        int total = Math.max(0, millis / 1000);
        int h = total / 3600;
        int m = (total % 3600) / 60;
        int s = total % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
