package com.wangjing.qfwebview.custom;

/** SKELETON CustomWebview */
public class CustomWebview extends android.webkit.WebView {

    public CustomWebview(android.content.Context context) {
        super(context);
    }

    public CustomWebview(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
