/*
 * Shows a web page in the system WebView as a full screen. onCreate reads the extras, binds the
 * views, wires the bar buttons to the shared page object, then syncs the cookie and loads. The
 * back key and the back buttons both step through the page's history before leaving. The static
 * jump methods start the screen with the same extra keys onCreate reads.
 */
package com.pelmevex.app63481.webviewlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.binding.webview.DelegateBottomReplayComponent;
import com.pelmevex.app63481.R;

import butterknife.ButterKnife;

/**
 * Web page screen on the system WebView. Extras: url, title, and the page options of jump(...):
 * show_share, mini_program, show_top_bar, web_type, from_push and extra. getUrl() is the page URL.
 * The login cookie is synced (SyncCookieRunnable) before the page (SystemWebPage) loads.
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
    /** The page (web view and its clients). */
    public SystemWebPage page;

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
    /**
     * Each bar button exists twice, once per toolbar; onCreate shows only one of the two toolbars
     * and gives both copies the same listener.
     */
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
        // Unlike the other flags, a missing show_top_bar counts as true, so the bar shows unless a
        // caller turns it off.
        showTopBar = intent.getBooleanExtra("show_top_bar", true);
        webType = intent.getIntExtra("web_type", 0);
        fromPush = intent.getBooleanExtra("from_push", false);
        extra = intent.getStringExtra("extra");
        // An absent url becomes "" so that the cookie sync and page.load below never get null.
        if (url == null) {
            url = "";
        }
        setContentView(R.layout.activity_system_webview);
        // Binding must follow setContentView, since the fields are looked up in the inflated
        // layout; before it they are null and the calls below would throw.
        ButterKnife.bind(this);
        ll_topbar.setVisibility(showTopBar ? View.VISIBLE : View.GONE);
        toolbarMiniProgram.setVisibility(miniProgram ? View.VISIBLE : View.GONE);
        toolbar_lassify.setVisibility(miniProgram ? View.GONE : View.VISIBLE);
        title_classify.setText(title);
        title_miniProgram.setText(title);
        icon_share.setVisibility(showShare ? View.VISIBLE : View.GONE);
        shareIv_miniProgram.setVisibility(showShare ? View.VISIBLE : View.GONE);
        // The page is built after binding because it takes the bound containers; the listeners
        // below reach it through the page field.
        page = new SystemWebPage(this, rel_novideo, progressbar, frame_full_video, frameFullVideoContent, imvVideoBack);
        // Back goes through onBackPressed, so a tap first steps back in the page history, while
        // close finishes the screen at once.
        View.OnClickListener back = v -> onBackPressed();
        View.OnClickListener close = v -> finish();
        View.OnClickListener reload = v -> page.webView.reload();
        // Shares the address the web view shows now, which can differ from url after the user
        // follows links, through the system chooser titled with this screen's title.
        View.OnClickListener share = v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, page.webView.getUrl()), title));
        backRl_classify.setOnClickListener(back);
        backRl_miniProgram.setOnClickListener(back);
        closeIv_classify.setOnClickListener(close);
        closeIv_miniProgram.setOnClickListener(close);
        rlRefresh.setOnClickListener(reload);
        rel_top_refresh.setOnClickListener(reload);
        icon_share.setOnClickListener(share);
        shareIv_miniProgram.setOnClickListener(share);
        // run() is called directly, not on another thread, so the sync finishes before page.load
        // starts.
        new SyncCookieRunnable(this, url).run();
        page.load(url);
    }

    /** The URL this screen was opened with ("" when none). */
    public String getUrl() {
        // Returns the opening URL, not the web view's current one; after onCreate url is never
        // null, so the check only matters for earlier calls.
        return url == null ? "" : url;
    }

    @Override
    public void onBackPressed() {
        // Leaves the screen only when there is no page or the page has no history left to go back
        // to.
        if (page == null || !page.goBack()) {
            super.onBackPressed();
        }
    }

    /** Opens a page with the default options. */
    public static void jump(Context context, String url) {
        // Defaults: empty title, no share button, classify toolbar, top bar shown, web type 0, not
        // from push, empty extra.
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
        // Starting an activity from a context that is not an activity, such as an Application or a
        // service, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
