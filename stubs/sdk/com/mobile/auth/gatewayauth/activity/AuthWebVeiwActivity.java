// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, Aliyun download only): the page that
// shows the carrier's service terms.
package com.mobile.auth.gatewayauth.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the web page named by the starting intent's data URI, if any.
 */
public class AuthWebVeiwActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        if (getIntent().getData() != null) {
            webView.loadUrl(getIntent().getDataString());
        }
    }
}
