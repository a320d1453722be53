package com.pelmevex.app63481.callback;

import okhttp3.Request;

/**
 * The callback of the older okhttp requests (com.pelmevex.app63481.api): onBefore with the
 * request before it is sent, then on the main thread onResponse with the parsed answer (whatever
 * its ret) or onError, and onAfter last. T is the entity the answer is parsed into.
 */
public abstract class ResponseCallback<T> {

    public void onBefore(Request request) {
    }

    public void onResponse(T response) {
    }

    public void onError(Request request, Exception e) {
    }

    public void onAfter() {
    }
}
