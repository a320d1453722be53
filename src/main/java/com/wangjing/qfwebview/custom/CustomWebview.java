package com.wangjing.qfwebview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import webview.CommonWebView;

/**
 * The app's web view on the system kernel, set up for the site's pages: JavaScript, DOM storage,
 * pages fitted to the width, and mixed http/https content allowed.
 */
public class CustomWebview extends CommonWebView {

    public CustomWebview(Context context) {
        super(context);
        setUp();
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUp() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
}
