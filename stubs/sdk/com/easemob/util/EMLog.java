// Stand-in for the Easemob chat SDK utilities (com.easemob.util, not served): its logger.
package com.easemob.util;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public final class EMLog {

    private EMLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
