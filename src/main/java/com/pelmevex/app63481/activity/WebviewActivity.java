package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain web page screen; extra url. With type_find_password the caller's bundle carries the
 * find-password page.
 */
public class WebviewActivity extends AppCompatActivity {

    /** Extra "url". */
    private String url;
    /** Extra "type_find_password". */
    private boolean typeFindPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        typeFindPassword = intent.getBooleanExtra("type_find_password", false);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
