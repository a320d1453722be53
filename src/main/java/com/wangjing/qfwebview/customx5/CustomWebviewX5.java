package com.wangjing.qfwebview.customx5;

/** SKELETON CustomWebviewX5 */
public class CustomWebviewX5 extends android.webkit.WebView {

    public CustomWebviewX5(android.content.Context context) {
        super(context);
    }

    public CustomWebviewX5(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
