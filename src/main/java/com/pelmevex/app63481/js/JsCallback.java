package com.pelmevex.app63481.js;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * A page function handed to a bridged Java method. apply(...) calls it in the page with the given
 * arguments (strings are quoted, JSON objects and numbers written as they are). By default the
 * page forgets the function after one call; setPermanent(true) keeps it.
 */
public class JsCallback {

    private final WeakReference<WebView> webViewRef;
    private final String injectedName;
    private final int index;
    private boolean permanent;

    public JsCallback(WebView webView, String injectedName, int index) {
        this.webViewRef = new WeakReference<>(webView);
        this.injectedName = injectedName;
        this.index = index;
    }

    public void setPermanent(boolean permanent) {
        this.permanent = permanent;
    }

    /** Calls the page function; fails when its WebView is gone. */
    public void apply(Object... args) throws JsCallbackException {
        WebView webView = webViewRef.get();
        if (webView == null) {
            throw new JsCallbackException("the WebView related to the JsCallback has been recycled");
        }
        StringBuilder js = new StringBuilder("javascript:").append(injectedName).append(".callback(")
                .append(index).append(',').append(permanent);
        for (Object arg : args) {
            js.append(',');
            if (arg instanceof String) {
                js.append(JSONObject.quote((String) arg));
            } else {
                js.append(arg);
            }
        }
        js.append(')');
        webView.loadUrl(js.toString());
    }

    /** Thrown when the page of the callback is gone. */
    public static class JsCallbackException extends Exception {
        public JsCallbackException(String message) {
            super(message);
        }
    }
}
