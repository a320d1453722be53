/*
 * Holds one shared instance with one OkHttpClient and a main-thread handler. download builds a
 * GET, hands the call to the listener before enqueueing it, then streams the body into a new file
 * on OkHttp's worker thread in 8 KB chunks. Each step is posted to the main thread. A non-success
 * reply reports its HTTP code, and an I/O error deletes the partial file.
 */
package com.qianfanyun.base.wedgit.dialog.videodownload;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a video to the app's movies folder (video_<time>.mp4), reporting start, progress,
 * success and failure on the main thread; cancelling the call reports onCancel.
 */
public final class VideoDownloader {

    private static final VideoDownloader INSTANCE = new VideoDownloader();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private VideoDownloader() {
    }

    public static VideoDownloader getInstance() {
        return INSTANCE;
    }

    public void download(String url, VideoDownloadListener listener) {
        Call call = client.newCall(new Request.Builder().url(url).build());
        // Runs on the caller's thread before enqueue, so the listener holds the call before any
        // callback can arrive.
        listener.onStartDownload(call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> {
                    // A cancelled call also ends up in onFailure; isCanceled separates a user
                    // cancel from a network error.
                    if (c.isCanceled()) {
                        listener.onCancel();
                    } else {
                        listener.onDownloadFailure(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                // On a non-2xx reply or a missing body, the body is closed to free the connection,
                // and the code is reported, e.g. 404 gives "下载失败: 404".
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.body() != null) {
                        response.body().close();
                    }
                    main.post(() -> listener.onDownloadFailure("下载失败: " + response.code()));
                    return;
                }
                File dir = ActivityUtils.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                // getExternalFilesDir returns null when external storage is unavailable, so the
                // app's internal files folder is used instead.
                if (dir == null) {
                    dir = ActivityUtils.getAppContext().getFilesDir();
                }
                // The name comes from the current time in milliseconds.
                File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
                // This is -1 when the server sends no length, and every progress callback then
                // carries that total.
                long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // The running count is copied into an effectively final local for the
                        // lambda; one progress post is made per chunk read.
                        long d = done;
                        main.post(() -> listener.onDownloadProgress(d, total, false));
                    }
                    main.post(() -> {
                        // The final progress, with done set to true, is posted in the same
                        // runnable before success, so the two arrive in that order.
                        listener.onDownloadProgress(total, total, true);
                        listener.onDownloadSuccess(file.getAbsolutePath());
                    });
                } catch (IOException e) {
                    // The partially written file is removed before cancel or failure is reported.
                    file.delete();
                    main.post(() -> {
                        if (c.isCanceled()) {
                            listener.onCancel();
                        } else {
                            listener.onDownloadFailure(String.valueOf(e.getMessage()));
                        }
                    });
                }
            }
        });
    }
}
