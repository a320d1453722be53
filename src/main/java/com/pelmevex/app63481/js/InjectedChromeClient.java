/*
 * WebChromeClient that links page JavaScript to Java through JsCallJava. Once page progress passes
 * 25, it loads the bridge's preload script into the page one time. A JavaScript prompt carries a
 * call in its message, and confirming the prompt with JsCallJava's answer sends the result back.
 * Alerts are confirmed at once without showing a dialog.
 */
package com.pelmevex.app63481.js;

import android.util.Log;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class InjectedChromeClient extends WebChromeClient {

    private final String TAG = "InjectedChromeClient";

    private JsCallJava mJsCallJava;

    /**
     * True once the bridge script has been loaded for the current page. Progress at or below 25
     * resets it.
     */
    private boolean mIsInjectedJS;
    
    public InjectedChromeClient(String injectedName, Class injectedCls) {
        super();
        mJsCallJava = new JsCallJava(injectedName, injectedCls);
    }

    public InjectedChromeClient(JsCallJava jsCallJava, JsWapCallJava jsWapCallJava) {
        super();
        mJsCallJava = jsCallJava;

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Confirming and returning true marks the alert as handled, so no alert dialog is shown.
        result.confirm();
        return true;
    }
    
    //onProgressChanged可能由于内容太多，加载时间过长，多次回调，因此只注入一次JS
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Example: progress 10 clears the flag, 30 loads the script, 60 skips it, and a new load
        // at 5 clears it again.
        if (newProgress <= 25) {
            mIsInjectedJS = false;
        } else {
            if (!mIsInjectedJS) {
                view.loadUrl(mJsCallJava.getPreloadInterfaceJS());
                mIsInjectedJS = true;
                Log.d(TAG, " inject js interface completely on progress " + newProgress + "  injectjsname:" + mJsCallJava.getPreloadInterfaceJS() );
            }
        }
        super.onProgressChanged(view, newProgress);
    }
    
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
    	//js传递给java的字符串都在message里
        result.confirm(mJsCallJava.call(view, message));
        return true;
    }
}
