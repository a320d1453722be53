/*
 * A com.tencent.smtt WebView that reports every scroll change to an optional callback, after the
 * base class has processed it.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

public class MyWebview extends WebView {

    public MyWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ScrollChangedCallback {
        void onScrollChanged(WebView who, int l, int t, int oldl, int oldt);
    }

    /**
     * Holds at most one listener; setting a new one replaces the old, and null turns reporting
     * off.
     */
    private ScrollChangedCallback onScrollChangedCallback;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The base scroll handling runs first, so the callback sees the view already scrolled to
        // (l, t).
        if (onScrollChangedCallback != null) onScrollChangedCallback.onScrollChanged(this, l, t, oldl, oldt);
    }

    public ScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    public void setOnScrollChangeListener(ScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }
}
