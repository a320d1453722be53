package e.app.core.callback;

import okhttp3.Request;

/**
 * Answer of a base-core request: onSuccess with the parsed data, or onError. The data class is
 * read from the subclass's type argument.
 */
public abstract class HttpCallback<T> {

    public void onSuccess(T data) {
    }

    /** code is the server's ret, or 0 when there was no answer. */
    public void onError(Request request, Exception e, int code) {
    }
}
