/*
 * Builds one JSON body from the enum values and sends it asynchronously through one OkHttp client
 * shared by every request of the single instance. The reply counts as a success only when it
 * parses as JSON with ret 0 and a data object, whatever the HTTP status. Otherwise the server's
 * text field becomes the error, or else the fixed failure text with the HTTP status. Every
 * callback goes through a main-looper handler, so callers may touch views in it.
 */
package com.qianfan.qfim.qiniu.uploadtoken;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import host.HostConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the app server for Qiniu upload tokens (POST tool/upload-token with space_type, position
 * and mime_types) and hands the result, or the error text, to the callbacks on the main thread.
 */
public final class QiNiuTokenProvider {

    /** Path of the token request, under the app host. */
    public static final String TOKEN_PATH = "tool/upload-token";

    /**
     * The one instance; the private constructor keeps others from being made, so the client and
     * handler are shared by all token requests.
     */
    public static final QiNiuTokenProvider INSTANCE = new QiNiuTokenProvider();
    public static final Companion Companion = new Companion();

    /** The same request for Kotlin callers ({@code QiNiuTokenProvider.Companion.fetchToken}). */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Only forwards to INSTANCE, so it behaves exactly like getUploadToken.
         */
        public static void fetchToken(SpaceType spaceType, Position position, TokenMineType[] types,
                               Function1<UploadTokenResult, Unit> onSuccess, Function1<String, Unit> onError) {
            INSTANCE.getUploadToken(spaceType, position, types, onSuccess, onError);
        }
    }

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so every callback posted through it runs on the UI thread, not on
     * OkHttp's worker.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    private QiNiuTokenProvider() {
    }

    /**
     * Returns before the reply arrives; the callbacks run later, on the main thread.
     */
    public void getUploadToken(SpaceType spaceType, Position position, TokenMineType[] types,
                               Function1<UploadTokenResult, Unit> onSuccess, Function1<String, Unit> onError) {
        JSONObject body = new JSONObject();
        body.put("space_type", spaceType.getValue());
        body.put("position", position.getValue());
        StringBuilder mimes = new StringBuilder();
        // Commas go only between items because of the length check. Example: {IMG, VIDEO} gives
        // "image,video", and an empty array sends an empty string.
        for (TokenMineType t : types) {
            if (mimes.length() > 0) {
                mimes.append(',');
            }
            mimes.append(t.getValue());
        }
        body.put("mime_types", mimes.toString());
        Request request = new Request.Builder()
                .url(HostConfig.getBaseUrl() + TOKEN_PATH)
                .post(RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), body.toJSONString()))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network or I/O failure: the exception's message follows the fixed failure text.
                main.post(() -> onError.invoke("获取上传凭证失败: " + e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on OkHttp's worker thread. A missing body is read as empty text, which
                // leaves result null and so ends in the error path.
                String text = response.body() == null ? "" : response.body().string();
                UploadTokenResult result = null;
                // Default error if nothing better is found. Example: a non-JSON reply with status
                // 502 yields the fixed text followed by 502.
                String error = "获取上传凭证失败: " + response.code();
                try {
                    JSONObject json = JSON.parseObject(text);
                    if (json != null && json.getIntValue("ret") == 0 && json.getJSONObject("data") != null) {
                        // fastjson maps the data object's keys onto UploadTokenResult's
                        // properties.
                        result = json.getJSONObject("data").toJavaObject(UploadTokenResult.class);
                    } else if (json != null && json.getString("text") != null) {
                        error = json.getString("text");
                    }
                } catch (Exception ignored) {
                    // not JSON: keep the error text
                }
                // Copied into effectively final locals because the lambda below captures them.
                UploadTokenResult finalResult = result;
                String finalError = error;
                main.post(() -> {
                    if (finalResult != null) {
                        onSuccess.invoke(finalResult);
                    } else {
                        onError.invoke(finalError);
                    }
                });
            }
        });
    }
}
