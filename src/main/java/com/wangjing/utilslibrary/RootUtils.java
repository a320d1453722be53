package com.wangjing.utilslibrary;

import java.io.File;

/**
 * Tells whether the device is rooted: a su binary in one of the usual places.
 */
public class RootUtils {

    private static final String[] SU_PATHS = {
            "/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/xbin/", "/data/local/bin/", "/data/local/", "/system/sbin/", "/vendor/bin/"
    };

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
