package com.pelmevex.app63481.util;

import java.util.Locale;

/** Video file checks and duration. */
public final class VideoUtils {

    private static final String[] VIDEO_EXT = {".mp4", ".3gp", ".mov", ".avi", ".mkv", ".flv", ".wmv", ".m4v", ".webm", ".ts"};

    private VideoUtils() {
    }

    /** True when the path ends with a video file extension. */
    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.US);
        for (String ext : VIDEO_EXT) {
            if (lower.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    /** The media store's thumbnail of the video with this id (MINI_KIND), null when it has none. */
    public static android.graphics.Bitmap getVideoThumbnail(android.content.ContentResolver resolver, String videoId) {
        return android.provider.MediaStore.Video.Thumbnails.getThumbnail(resolver, Long.parseLong(videoId),
                android.provider.MediaStore.Video.Thumbnails.MINI_KIND, null);
    }

    /** The duration of a video file in milliseconds, 0 when it cannot be read. */
    public static int getVideoDuration(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
