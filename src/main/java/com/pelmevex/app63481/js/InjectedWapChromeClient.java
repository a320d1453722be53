/*
 * WebChromeClient that links page JavaScript to two Java bridges, JsCallJava and JsWapCallJava.
 * Once progress passes 25, it loads both preload scripts into the page one time. Prompt calls go
 * first to JsCallJava and fall back to JsWapCallJava when the answer says the method was not
 * found. Alerts are confirmed at once without a dialog.
 */
package com.pelmevex.app63481.js;

import android.util.Log;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class InjectedWapChromeClient extends WebChromeClient {

    private final String TAG = "InjectedChromeClient";

    private JsCallJava mJsCallJava;

    private JsWapCallJava mJsWapCallJava;

    /**
     * Shared by both scripts: one flag marks that both were loaded for the current page, and
     * progress at or below 25 resets it.
     */
    private boolean mIsInjectedJS;
    
    public InjectedWapChromeClient(String injectedName, Class injectedCls, String wap_injectedName, Class wap_injectedCls) {
        super();
        mJsCallJava = new JsCallJava(injectedName, injectedCls);
        mJsWapCallJava = new JsWapCallJava(wap_injectedName, wap_injectedCls);
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        result.confirm();
        return true;
    }
    
    //onProgressChanged可能由于内容太多，加载时间过长，多次回调，因此只注入一次JS
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress <= 25) {
            mIsInjectedJS = false;
        } else {
            if (!mIsInjectedJS) {
                // The JsCallJava script is loaded before the JsWapCallJava script.
                view.loadUrl(mJsCallJava.getPreloadInterfaceJS());
                view.loadUrl(mJsWapCallJava.getPreloadInterfaceJS());
                mIsInjectedJS = true;
                Log.d(TAG, " inject js interface completely on progress " + newProgress + "  injectjsname:" + mJsCallJava.getPreloadInterfaceJS() );
            }
        }
        super.onProgressChanged(view, newProgress);
    }
    
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
    	//js传递给java的字符串都在message里
        String answer = mJsCallJava.call(view, message);
        // An answer containing "not found method(" in quotes means JsCallJava has no matching
        // method, so the same message goes to JsWapCallJava. Any other answer is returned as it
        // is.
        result.confirm(answer.contains("\"not found method(") ? mJsWapCallJava.call(view, message) : answer);
        return true;
    }
}
