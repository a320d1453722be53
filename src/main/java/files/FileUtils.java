package files;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import callback.FileDownloadCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * File helpers: download a URL to a file, make and delete folders, and a file's size.
 */
public class FileUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Downloads url to path on a worker thread and reports on the main thread: onResponse with the
     * path, or onError with the request, the exception and the HTTP code (0 for no answer). With
     * append true the body is added to an existing file; retryCount failed tries are repeated.
     */
    public static void downloadFile(Context context, boolean append, String url, int retryCount, String path,
                                    FileDownloadCallback<String> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            Exception error = null;
            int code = 0;
            long startLength = new File(path).length();
            for (int attempt = 0; attempt <= retryCount; attempt++) {
                try (Response response = CLIENT.newCall(request).execute()) {
                    code = response.code();
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        error = new IOException("HTTP " + code);
                        continue;
                    }
                    File file = new File(path);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, append)) {
                        if (append) {
                            out.getChannel().truncate(startLength);
                        }
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    main.post(() -> callback.onResponse(path));
                    return;
                } catch (IOException e) {
                    error = e;
                }
            }
            Exception failure = error;
            int failureCode = code;
            main.post(() -> callback.onError(request, failure, failureCode));
        }).start();
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    /** Makes the folder and its parents. */
    public static boolean createDir(String dir) {
        File file = new File(dir);
        return file.isDirectory() || file.mkdirs();
    }

    /**
     * Size of the file or folder at path in the unit: 1 bytes, 2 KB, 3 MB, 4 GB; 0 for a missing
     * path.
     */
    public static double getFileSize(String path, int unit) {
        long bytes = sizeOf(new File(path));
        switch (unit) {
            case 2:
                return bytes / 1024.0;
            case 3:
                return bytes / (1024.0 * 1024);
            case 4:
                return bytes / (1024.0 * 1024 * 1024);
            default:
                return bytes;
        }
    }

    private static long sizeOf(File file) {
        if (!file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }
}
