/*
 * Thin wrappers over android.util.Log: each method passes the message through String.valueOf, so a
 * null message is logged as the text "null", and writes it at debug, info or error level.
 */
package com.pelmevex.app63481.util;

import android.util.Log;

/** The app's logcat helper; every method writes one line under the given tag (or "QF"). */
public final class LogUtil {

    /**
     * Tag used by the one-argument log and debug methods.
     */
    public static final String DEFAULT_TAG = "QF";

    private LogUtil() {
    }

    public static void log(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    /**
     * log(tag, msg), logWithTag, debug(tag, msg) and d all give the same debug-level line.
     */
    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logWithTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    /**
     * info and i both write at info level; e alone writes at error level.
     */
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
