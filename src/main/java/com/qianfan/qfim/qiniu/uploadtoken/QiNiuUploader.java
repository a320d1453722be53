/*
 * Resolves the image size first, then asks QiNiuTokenProvider for a public-space image token; the
 * upload itself starts inside that token callback, on the main thread. The file goes up as a
 * multipart form, and the reply's key, joined to the token's domain, gives the file's URL.
 * Progress is reported only as 0 before the token request and 100 on success. A missing file fails
 * at once on the caller's thread; every later outcome reaches the listener through a main-looper
 * handler.
 */
package com.qianfan.qfim.qiniu.uploadtoken;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one local image to the public Qiniu space: gets a token for the position, then posts the
 * file to Qiniu's form-upload host; the listener hears progress, failure, or the uploaded file.
 */
public final class QiNiuUploader {

    /** Qiniu form-upload endpoint. */
    public static final String UPLOAD_HOST = "https://upload.qiniup.com";

    public static final QiNiuUploader INSTANCE = new QiNiuUploader();

    /** Result of an upload. */
    public interface GetUrlListener {
        void onProgress(int progress);

        void onFailure(String message);

        void onSuccess(QiNiuMediaInfoEntity entity);
    }

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    private QiNiuUploader() {
    }

    /**
     * Uploads path. width / height: the image size when known (0: read from the file); maxSize is
     * the longest side the server should keep (sent as x:max_size).
     */
    public void upload(Position position, int width, int height, String path, int maxSize, GetUrlListener listener) {
        // isFile is false for a missing path and also for a directory, so both end here before any
        // request.
        File file = new File(path);
        if (!file.isFile()) {
            listener.onFailure("文件不存在");
            return;
        }
        int w = width;
        int h = height;
        // If either side is unknown, both are read from the file. Example: width 800 and height 0
        // gives the file's own size. inJustDecodeBounds reads only the header, without loading
        // pixels.
        if (w <= 0 || h <= 0) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            w = o.outWidth;
            h = o.outHeight;
        }
        // Final copies so the token callback's lambda can capture them.
        final int fw = w;
        final int fh = h;
        // Called synchronously, before the token request is sent.
        listener.onProgress(0);
        // The token is always asked for the public space and the image kind, whatever the caller's
        // position.
        QiNiuTokenProvider.INSTANCE.getUploadToken(SpaceType.PUBLIC, position, new TokenMineType[]{TokenMineType.IMG}, result -> {
            post(file, result, fw, fh, maxSize, listener);
            return Unit.INSTANCE;
        }, error -> {
            // The token provider already posts onto the main thread, so this runs there too.
            listener.onFailure(error);
            return Unit.INSTANCE;
        });
    }

    /**
     * Called from the token success callback; the form carries the image token, maxSize as a
     * string field and the file as a binary part.
     */
    private void post(File file, UploadTokenResult token, int w, int h, int maxSize, GetUrlListener listener) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", "" + token.getImageToken())
                .addFormDataPart("x:max_size", String.valueOf(maxSize))
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        client.newCall(new Request.Builder().url(UPLOAD_HOST).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onFailure("上传失败: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                String key = null;
                try {
                    JSONObject json = JSON.parseObject(text);
                    key = json == null ? null : json.getString("key");
                } catch (Exception ignored) {
                    // not JSON
                }
                // Success needs both a 2xx status and a key in the JSON reply; a bad or non-JSON
                // body reports only the status code.
                if (!response.isSuccessful() || key == null) {
                    main.post(() -> listener.onFailure("上传失败: " + response.code()));
                    return;
                }
                // Example: domain "d" and key "k" give "d/k"; a null domain leaves the bare key.
                String url = token.getDomain() == null ? key : token.getDomain() + "/" + key;
                // Width and height are the values resolved in upload, not read back from the
                // server.
                QiNiuMediaInfoEntity entity = new QiNiuMediaInfoEntity(key, w, h, url, "");
                // Progress 100 is reported first, then the entity, both on the main thread.
                main.post(() -> {
                    listener.onProgress(100);
                    listener.onSuccess(entity);
                });
            }
        });
    }
}
