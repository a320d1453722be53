package com.pelmevex.app63481.js;

import com.tencent.smtt.sdk.WebView;

/**
 * A page function of the wap (H5) scope handed to a bridged Java method; see JsCallback.
 */
public class JsWapCallback extends JsCallback {

    public JsWapCallback(WebView webView, String injectedName, int index) {
        super(webView, injectedName, index);
    }
}
