package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * Whether the app runs in debug mode: a debuggable build (logging and debug pages on).
 */
public final class DebugMode {

    private DebugMode() {
    }

    /**
     * True for a debuggable build; false also before the application context is known.
     */
    public static boolean isEnabled() {
        Context context = ActivityUtils.getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
