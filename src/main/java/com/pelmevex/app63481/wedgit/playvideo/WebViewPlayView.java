package com.pelmevex.app63481.wedgit.playvideo;

/** SKELETON WebViewPlayView */
public class WebViewPlayView extends android.view.View {

    public WebViewPlayView(android.content.Context context) {
        super(context);
    }

    public WebViewPlayView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
