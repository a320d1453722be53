package callback;

import okhttp3.Request;

/**
 * The outcome of a file download: onResponse with the result (for a String callback, the saved
 * file's path), or onError with the request, the cause and the HTTP code (0 without an answer).
 */
public interface FileDownloadCallback<T> {

    void onResponse(T result);

    void onError(Request request, Exception e, int code);
}
