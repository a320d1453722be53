package com.pelmevex.app63481.webviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.binding.webview.DelegateBottomReplayComponent;

/**
 * Web page screen on the system WebView. Extras: url, title, and the page options of jump(...):
 * show_share, mini_program, show_top_bar, web_type, from_push and extra. getUrl() is the page URL.
 */
public class SystemWebviewActivity extends AppCompatActivity {

    /** Extra "url". */
    private String url;
    /** Extra "title". */
    private String title;
    /** Extra "show_share". */
    private boolean showShare;
    /** Extra "mini_program". */
    private boolean miniProgram;
    /** Extra "show_top_bar". */
    private boolean showTopBar;
    /** Extra "web_type". */
    private int webType;
    /** Extra "from_push". */
    private boolean fromPush;
    /** Extra "extra". */
    private String extra;
    private WebView webView;

    // View fields filled by the ButterKnife binding of this screen.
    public LinearLayout ll_main;
    public LinearLayout ll_topbar;
    public LinearLayout ll_share_and_close;
    public View view_line;
    public ImageView backIv_miniProgram;
    public ImageView backIv_classify;
    public TextView title_miniProgram;
    public TextView title_classify;
    public ImageView refleshIv_miniProgram;
    public ImageView deleteIv_miniProgram;
    public ImageView shareIv_miniProgram;
    public ImageView closeIv_miniProgram;
    public ImageView refleshIv_classify;
    public ImageView deleteIv_classify;
    public ImageView shareIv_classify;
    public ImageView closeIv_classify;
    public ProgressBar progressbar;
    public RelativeLayout rel_root;
    public RelativeLayout rel_novideo;
    public FrameLayout frame_full_video;
    public Toolbar toolbarMiniProgram;
    public DelegateBottomReplayComponent bottom_replay_component;
    public RelativeLayout backRl_miniProgram;
    public RelativeLayout backRl_classify;
    public RelativeLayout rlRefresh;
    public Toolbar toolbar_lassify;
    public RelativeLayout rel_top_refresh;
    public RelativeLayout icon_share;
    public FrameLayout frameFullVideoContent;
    public ImageView imvVideoBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        showShare = intent.getBooleanExtra("show_share", false);
        miniProgram = intent.getBooleanExtra("mini_program", false);
        showTopBar = intent.getBooleanExtra("show_top_bar", true);
        webType = intent.getIntExtra("web_type", 0);
        fromPush = intent.getBooleanExtra("from_push", false);
        extra = intent.getStringExtra("extra");
        if (url == null) {
            url = "";
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setVisibility(showTopBar && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        root.addView(titleView);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (!url.isEmpty()) {
            webView.loadUrl(url);
        }
    }

    /** The URL this screen was opened with ("" when none). */
    public String getUrl() {
        return url == null ? "" : url;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /** Opens a page with the default options. */
    public static void jump(Context context, String url) {
        jump(context, url, "", false, false, true, 0, false, "");
    }

    public static void jump(Context context, String url, String title, boolean showShare, boolean miniProgram,
                            boolean showTopBar, int webType, boolean fromPush, String extra) {
        Intent intent = new Intent(context, SystemWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("show_share", showShare);
        intent.putExtra("mini_program", miniProgram);
        intent.putExtra("show_top_bar", showTopBar);
        intent.putExtra("web_type", webType);
        intent.putExtra("from_push", fromPush);
        intent.putExtra("extra", extra);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
