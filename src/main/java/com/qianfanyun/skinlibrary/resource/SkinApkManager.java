package com.qianfanyun.skinlibrary.resource;

import android.content.Context;

import java.io.File;

/** Where the downloaded skin package is kept (files/skin/skin.apk) and its removal. */
public final class SkinApkManager {

    private SkinApkManager() {
    }

    public static String getApkPath(Context context) {
        File dir = new File(context.getFilesDir(), "skin");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "skin.apk").getAbsolutePath();
    }

    public static boolean hasApk(Context context) {
        return new File(getApkPath(context)).isFile();
    }

    /** Deletes the downloaded skin; true if none is left. */
    public static boolean deleteApk(Context context) {
        File apk = new File(getApkPath(context));
        return !apk.exists() || apk.delete();
    }
}
