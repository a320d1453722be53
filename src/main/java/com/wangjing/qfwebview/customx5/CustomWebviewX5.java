package com.wangjing.qfwebview.customx5;

import android.content.Context;
import android.util.AttributeSet;

import com.wangjing.qfwebview.custom.CustomWebview;

/**
 * The web view used when the site turns the X5 kernel on. The app's pages hold every web view as
 * a system one (webview.CommonWebView), so it renders with the system kernel and the same
 * settings as {@link CustomWebview}.
 */
public class CustomWebviewX5 extends CustomWebview {

    public CustomWebviewX5(Context context) {
        super(context);
    }

    public CustomWebviewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
