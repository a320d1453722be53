package com.pelmevex.app63481.wedgit.playvideo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qianfanyun.base.business.newforum.GetDataListener;

/**
 * Web player of a paid video whose address is a page: the page is loaded in a WebView, with a
 * share button shown once the page has share data.
 */
public class WebViewPlayView extends FrameLayout {

    private final WebView webView;
    private final TextView shareView;

    public WebViewPlayView(Context context) {
        this(context, null);
    }

    public WebViewPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        shareView = new TextView(context);
        shareView.setText("分享");
        shareView.setTextColor(Color.WHITE);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        shareView.setPadding(pad, pad, pad, pad);
        shareView.setVisibility(GONE);
        addView(shareView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Loads the video page at url. */
    public void setData(String url) {
        webView.loadUrl(url);
    }

    /** Shows the share button; a tap hands over to listener. */
    public void setShareIconVisiable(final GetDataListener listener) {
        shareView.setVisibility(VISIBLE);
        shareView.setOnClickListener(v -> listener.getData(null));
    }

    @Override
    protected void onDetachedFromWindow() {
        webView.stopLoading();
        webView.destroy();
        super.onDetachedFromWindow();
    }
}
