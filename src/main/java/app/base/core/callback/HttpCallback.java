package app.base.core.callback;

import okhttp3.Request;

/**
 * Answer of a base-core request: onBefore, then onSuccess with the parsed data or onError, then onAfter. The data class is
 * read from the subclass's type argument.
 */
public abstract class HttpCallback<T> {

    /** Runs on the main thread before the request is sent. */
    public void onBefore(Request request) {
    }

    /** Runs on the main thread after onSuccess or onError. */
    public void onAfter() {
    }

    public void onSuccess(T data) {
    }

    /** code is the server's ret, or 0 when there was no answer. */
    public void onError(Request request, Exception e, int code) {
    }
}
