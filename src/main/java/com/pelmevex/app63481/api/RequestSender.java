/*
 * Turns ordered name/value maps into query or form requests, sends them asynchronously, and hands
 * every outcome back on the main thread. params builds the map, get or post build the OkHttp
 * Request, and send picks the parse type, calls onBefore, then enqueues. Each finished call ends
 * with one main-thread post that calls onResponse or onError, then onAfter.
 */
package com.pelmevex.app63481.api;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.base.retrofit.HostManager;
import com.pelmevex.app63481.callback.ResponseCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import network.ApiClient;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the older requests of this package over the app's OkHttp client (same host and headers as
 * the Retrofit services) and parses the answer with fastjson into the callback's type argument,
 * or, for a raw callback, into the entity class the request names.
 */
final class RequestSender {

    /**
     * OkHttp calls back on its own worker threads, so every callback method is posted through this
     * handler instead.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestSender() {
    }

    /** Pairs of name and value; null values are left out. */
    static Map<String, Object> params(Object... namesAndValues) {
        // LinkedHashMap keeps call order, so fields appear in the query or body in the order they
        // were named.
        Map<String, Object> params = new LinkedHashMap<>();
        // The i + 1 bound drops a trailing name with no value; for example params("a", 1, "b")
        // yields only a=1.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            // Only null is skipped; zero and empty strings are still sent.
            if (namesAndValues[i + 1] != null) {
                params.put(String.valueOf(namesAndValues[i]), namesAndValues[i + 1]);
            }
        }
        return params;
    }

    static <T> void get(String path, Map<String, Object> query, Class<?> entityClass, ResponseCallback<T> callback) {
        get(path, query, entityClass, null, callback);
    }

    static <T> void get(String path, Map<String, Object> query, Class<?> entityClass, Object tag, ResponseCallback<T> callback) {
        // The paths have no leading slash, so HOST is expected to end with one; HttpUrl.get throws
        // IllegalArgumentException on a malformed URL.
        HttpUrl.Builder url = HttpUrl.get(HostManager.HOST + path).newBuilder();
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            // String.valueOf turns an int 0 into "0" and a long tid into its decimal text; HttpUrl
            // percent-encodes the result.
            url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(url.build()).tag(tag).build(), entityClass, callback);
    }

    static <T> void post(String path, Map<String, Object> form, Class<?> entityClass, ResponseCallback<T> callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : form.entrySet()) {
            // FormBody url-encodes each name and value.
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        send(new Request.Builder().url(HostManager.HOST + path).post(body.build()).build(), entityClass, callback);
    }

    private static <T> void send(Request request, Class<?> entityClass, ResponseCallback<T> callback) {
        // The parse target is resolved once, before the call leaves the current thread.
        Type type = entityType(callback, entityClass);
        // onBefore runs on the caller's thread before enqueue, so a screen can show its loading
        // state first.
        callback.onBefore(request);
        ApiClient.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                fail(request, e, callback);
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) {
                // try-with-resources closes the body on every path, including the throw below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // A non-2xx status or a missing body becomes an IOException, so it takes
                        // the same onError path as a network failure.
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    // Parsing runs on the OkHttp thread; a parse exception falls to the catch and
                    // is reported through onError.
                    T entity = JSON.parseObject(body.string(), type);
                    MAIN.post(() -> {
                        try {
                            callback.onResponse(entity);
                        } finally {
                            // finally makes onAfter run even when onResponse throws.
                            callback.onAfter();
                        }
                    });
                } catch (Exception e) {
                    fail(request, e, callback);
                }
            }
        });
    }

    private static void fail(Request request, Exception e, ResponseCallback<?> callback) {
        MAIN.post(() -> {
            try {
                callback.onError(request, e);
            } finally {
                callback.onAfter();
            }
        });
    }

    private static Type entityType(ResponseCallback<?> callback, Class<?> entityClass) {
        // For an anonymous new ResponseCallback<Foo>(){}, this returns ResponseCallback<Foo>, so
        // Foo becomes the parse type.
        Type superType = callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
            // A type variable or wildcard argument, or a raw callback, falls through to
            // entityClass.
            if (argument instanceof Class || argument instanceof ParameterizedType) {
                return argument;
            }
        }
        return entityClass;
    }
}
