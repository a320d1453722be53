package com.qianfanyun.base.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.wangjing.utilslibrary.ContextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an image file into the phone's gallery (Pictures), off the main thread; the callback
 * hears the result on the main thread.
 */
public class SaveImageUtils {

    /** Result of saving an image. */
    public interface SaveImageListenerCallBack {
        void onSuccess(String path);

        void onError(String message);
    }

    public static void saveToGallery(String filePath, SaveImageListenerCallBack callBack) {
        new Thread(() -> {
            String result;
            String error = null;
            try {
                result = copyToGallery(ContextUtils.getContext(), filePath);
            } catch (IOException | RuntimeException e) {
                result = null;
                error = "保存失败";
            }
            final String path = result;
            final String message = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callBack == null) {
                    return;
                }
                if (path != null) {
                    callBack.onSuccess(path);
                } else {
                    callBack.onError(message);
                }
            });
        }).start();
    }

    public static void saveImage(String filePath, SaveImageListenerCallBack callBack) {
        saveToGallery(filePath, callBack);
    }

    /** Copies the file into the gallery; returns where it went (a content Uri or a file path). */
    static String copyToGallery(Context context, String filePath) throws IOException {
        return copyToGallery(context, filePath, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                Environment.DIRECTORY_PICTURES, "image", "pictures");
    }

    /**
     * Copies the file into a gallery collection (e.g. the images or the videos) and its public
     * directory (e.g. Pictures, Movies); returns where it went (a content Uri or a file path).
     * kind and dirKind name them in the failures.
     */
    static String copyToGallery(Context context, String filePath, Uri collection, String directory,
                                String kind, String dirKind) throws IOException {
        File source = new File(filePath);
        if (!source.isFile()) {
            throw new IOException("no file " + filePath);
        }
        String name = System.currentTimeMillis() + "_" + source.getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, directory);
            Uri uri = resolver.insert(collection, values);
            if (uri == null) {
                throw new IOException("gallery refused the " + kind);
            }
            try (InputStream in = new FileInputStream(source); OutputStream out = resolver.openOutputStream(uri)) {
                copy(in, out);
            }
            return uri.toString();
        }
        File dir = Environment.getExternalStoragePublicDirectory(directory);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("no " + dirKind + " directory");
        }
        File target = new File(dir, name);
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
        android.media.MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return target.getAbsolutePath();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        if (out == null) {
            throw new IOException("no output");
        }
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
