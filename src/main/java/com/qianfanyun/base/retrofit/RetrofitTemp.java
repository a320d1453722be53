package com.qianfanyun.base.retrofit;

/**
 * Holds the app's hooks for network outcomes: the application registers a listener once, and the
 * request callbacks hand it every non-zero ret (to show dialogs or end the session) and every
 * failed request (to report it).
 */
public final class RetrofitTemp {

    public static final RetrofitTemp INSTANCE = new RetrofitTemp();

    private RetrofitTempListener listener;

    private RetrofitTemp() {
    }

    public void setListener(RetrofitTempListener listener) {
        this.listener = listener;
    }

    public RetrofitTempListener getListener() {
        return listener;
    }

    /** Passes a non-zero ret, its text and the request path to the listener, if one is set. */
    public void handleRet(int ret, String msg, String path) {
        if (listener != null) {
            listener.netErrorHandler(ret, msg, path == null ? "" : path);
        }
    }

    /** Passes a failed request (its path and the calling class) to the listener, if one is set. */
    public void handleFailure(String api, String className) {
        if (listener != null) {
            listener.handleFailure(api == null ? "" : api, className == null ? "" : className);
        }
    }

    public interface RetrofitTempListener {
        void netErrorHandler(int ret, String msg, String message);

        void handleFailure(String api, String className);
    }
}
