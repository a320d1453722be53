package com.pelmevex.app63481.util;

import android.content.Context;

import java.io.File;

/** Files of the app's cache: a temp file for the camera, existence checks, recursive delete. */
public final class CacheFileUtils {

    private CacheFileUtils() {
    }

    /** A new file name in the cache dir (temp_<time>.jpg) for a picture to be taken. */
    public static File getTempFile(Context context) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, "temp_" + System.currentTimeMillis() + ".jpg");
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    public static boolean isFileExists(String path) {
        return isFileExist(path);
    }
}
