/*
 * Measures a path in bytes and converts the result to the requested unit. For a folder, the
 * private sizeOf walks it recursively and adds up the lengths of all its files.
 */
package com.pelmevex.app63481.util;

import java.io.File;

/** Sizes of files and folders. */
public final class FileUtils {

    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    private FileUtils() {
    }

    /** The size of path (file or folder) in the unit sizeType (B, KB, MB, GB = 1..4), 0 if missing. */
    public static double getFileSize(String path, int sizeType) {
        // A null path counts as 0 bytes, which gives 0 in every unit.
        long bytes = path == null ? 0 : sizeOf(new File(path));
        switch (sizeType) {
            case SIZETYPE_KB:
                // Each unit divides by a power of 1024. For example, 1536 bytes is 1.5 KB.
                return bytes / 1024d;
            case SIZETYPE_MB:
                return bytes / 1048576d;
            case SIZETYPE_GB:
                return bytes / 1073741824d;
            // SIZETYPE_B and any unknown type both return the raw byte count.
            default:
                return bytes;
        }
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles can return null for an unreadable folder; that folder then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }
}
