package com.pelmevex.app63481.js;

import com.tencent.smtt.sdk.WebView;

/**
 * The bridge of the wap (H5) scope of the post page: like JsCallJava, but function arguments
 * become JsWapCallback objects.
 */
public class JsWapCallJava extends JsCallJava {

    public JsWapCallJava(String injectedName, Class injectedCls) {
        super(injectedName, injectedCls);
    }

    @Override
    protected JsCallback newCallback(WebView webView, String injectedName, int index) {
        return new JsWapCallback(webView, injectedName, index);
    }
}
