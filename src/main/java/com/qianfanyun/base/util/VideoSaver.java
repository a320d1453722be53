/*
 * Saves a video into the Movies gallery by reusing the copy in SaveImageUtils with the video
 * collection and directory. The copy runs on a new thread, and the outcome is posted back to the
 * main looper.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.wangjing.utilslibrary.video.VideoUtils;

import java.io.IOException;

/**
 * Copies a video file into the phone's gallery (Movies), off the main thread; the callback hears
 * the result on the main thread.
 */
public class VideoSaver {

    public static void saveVideoToGallery(Context context, String path, VideoUtils.SaveCallback callback) {
        // Only the application context is kept, so the thread holds no reference to an activity.
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            boolean ok;
            try {
                copyToGallery(app, path);
                ok = true;
            } catch (IOException | RuntimeException e) {
                ok = false;
            }
            final boolean success = ok;
            new Handler(Looper.getMainLooper()).post(() -> {
                // A null callback is allowed; the video is still saved.
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            });
        }).start();
    }

    private static void copyToGallery(Context context, String path) throws IOException {
        SaveImageUtils.copyToGallery(context, path, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                Environment.DIRECTORY_MOVIES, "video", "movies");
    }
}
