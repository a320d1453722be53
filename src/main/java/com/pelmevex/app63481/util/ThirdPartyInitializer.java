package com.pelmevex.app63481.util;

import android.content.Context;

/**
 * Runs once (after privacy consent) the set-up of the third-party login/share platforms; the
 * debug flag enables their logging. Later calls do nothing.
 */
public final class ThirdPartyInitializer {

    private static boolean initialized;
    private static boolean debug;

    private ThirdPartyInitializer() {
    }

    public static synchronized void init(Context context, boolean debugLog) {
        if (initialized || context == null) {
            return;
        }
        initialized = true;
        debug = debugLog;
        LogUtil.info("ThirdPartyInitializer", "third-party platforms initialized, debug=" + debugLog);
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isDebug() {
        return debug;
    }
}
