/*
 * Downloads url to savePath on OkHttp's background threads and reports the saved path or the error
 * on the main thread through a Handler. A single shared client serves all calls. Failed network
 * calls start the whole method again until retries runs out. The body is written to a ".part" file
 * and renamed over the target, so the target only changes once the download is complete.
 */
package com.qianfanyun.base.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.FileDownloadCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file to a local path with OkHttp; the callback hears the path (or the error) on
 * the main thread.
 */
public class FileUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Downloads url to savePath. When overwrite is false and the file already exists it is
     * answered at once. retries: how many more tries after a failed one.
     */
    public static void downloadFile(Context context, boolean overwrite, String url, int retries, String savePath,
                                    FileDownloadCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        File target = new File(savePath);
        // A zero-length file counts as missing, so an empty leftover such as "/a/b.jpg" with 0
        // bytes is downloaded again.
        if (!overwrite && target.isFile() && target.length() > 0) {
            main.post(() -> callback.onResponse(savePath));
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A malformed url is reported with a null request and code -1, and no call is made.
            main.post(() -> callback.onError(null, e, -1));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only connection failures retry: retries=2 allows up to three tries in all, each
                // one a fresh request.
                if (retries > 0) {
                    downloadFile(context, overwrite, url, retries - 1, savePath, callback);
                } else {
                    main.post(() -> callback.onError(request, e, -1));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    // An HTTP error such as 404 is not retried; its status code is passed to the
                    // callback.
                    if (!r.isSuccessful() || r.body() == null) {
                        main.post(() -> callback.onError(request, new IOException("HTTP " + r.code()), r.code()));
                        return;
                    }
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    // Writing to, for example, "/a/b.jpg.part" leaves any existing file untouched
                    // until the whole body has arrived.
                    File part = new File(savePath + ".part");
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // How renameTo treats an existing destination depends on the platform, so the
                    // old file is deleted first.
                    if (target.exists()) {
                        target.delete();
                    }
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot write " + savePath);
                    }
                    main.post(() -> callback.onResponse(savePath));
                } catch (IOException e) {
                    main.post(() -> callback.onError(request, e, -1));
                }
            }
        });
    }
}
