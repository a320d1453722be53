package com.wangjing.utilslibrary.video;

import java.util.Locale;

/**
 * Video file helpers.
 */
public class VideoUtils {

    private static final String[] VIDEO_SUFFIXES = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".m4v", ".webm", ".ts"};

    /** Result of saving a video to the gallery. */
    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }

    /** True when the path names a video file (by its extension). */
    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String suffix : VIDEO_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
