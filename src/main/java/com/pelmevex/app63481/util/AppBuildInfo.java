/*
 * Reports what kind of build is running. Both methods read the application context from
 * ActivityUtils and fall back to a fixed default when it is missing, so they can be called before
 * any context is available.
 */
package com.pelmevex.app63481.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * What kind of build runs: the flag ("debug" for a debuggable build, else "release") and the
 * channel (manifest meta-data "UMENG_CHANNEL", "official" when absent).
 */
public final class AppBuildInfo {

    public static final String DEFAULT_CHANNEL = "official";

    private AppBuildInfo() {
    }

    public static String getBuildFlag() {
        Context context = ActivityUtils.getAppContext();
        // With no context the debuggable flag can't be read, so the build is reported as release.
        if (context == null) {
            return "release";
        }
        // Masks the FLAG_DEBUGGABLE bit out of the flags field; any nonzero result means a
        // debuggable build.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? "debug" : "release";
    }

    public static String getBuildChannel() {
        Context context = ActivityUtils.getAppContext();
        if (context == null) {
            return DEFAULT_CHANNEL;
        }
        try {
            // GET_META_DATA is needed here; without it metaData comes back null and every build
            // would report the default channel.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object channel = meta == null ? null : meta.get("UMENG_CHANNEL");
            // toString turns a non-string meta-data value, such as a number, into text.
            return channel == null ? DEFAULT_CHANNEL : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }
}
