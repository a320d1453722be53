package com.pelmevex.app63481.webviewlibrary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelmevex.app63481.wedgit.custom.BottomReplayComponent;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A web page as a column, home module or profile tab. Arguments: url, title, col_id, channel_id,
 * is_in_channel, channel_auth and the flags of the factories (refresh, show_title, is_tab, in_main_tab).
 */
public class SystemWebViewFragment extends BaseColumnFragment implements ScrollableHelper.ScrollableContainer {

    /** Argument "url". */
    private String url;
    /** Argument "title". */
    private String title;
    /** Argument "col_id". */
    private int colId;
    /** Argument "channel_id". */
    private int channelId;
    /** Argument "is_in_channel". */
    private boolean isInChannel;
    /** Argument "refresh". */
    private boolean refresh;
    /** Argument "show_title". */
    private boolean showTitle;
    /** Argument "is_tab". */
    private boolean isTab;
    /** Argument "in_main_tab". */
    private boolean inMainTab;
    private ChannelAuthEntity channelAuth;

    // View fields filled by the ButterKnife binding of this screen.
    public FrameLayout web_layout;
    public ProgressBar progressbar;
    public RelativeLayout rel_root;
    public RelativeLayout rel_novideo;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MainTabBar mainTabBar;
    public BottomReplayComponent bottomReplayComponent;
    public FrameLayout frame_full_video;
    public FrameLayout frameFullVideoContent;
    public ImageView imvVideoBack;

    /** A web column inside a channel; the page comes from the column id. */
    public static SystemWebViewFragment newChannelInstance(int colId, String title, int channelId, boolean isInChannel,
                                                           boolean refresh, boolean showTitle, boolean inMainTab,
                                                           ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("col_id", colId);
        args.putString("title", title);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putBoolean("refresh", refresh);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("in_main_tab", inMainTab);
        args.putSerializable("channel_auth", channelAuthEntity);
        return create(args);
    }

    public static SystemWebViewFragment newInstance(String url, String title, int colId, boolean showTitle, boolean inMainTab) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putInt("col_id", colId);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("in_main_tab", inMainTab);
        return create(args);
    }

    public static SystemWebViewFragment newInstance(String url, String title, boolean inMainTab) {
        return newInstance(url, title, inMainTab, false);
    }

    public static SystemWebViewFragment newInstance(String url, String title, boolean inMainTab, boolean showTitle) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("in_main_tab", inMainTab);
        args.putBoolean("show_title", showTitle);
        return create(args);
    }

    /** A web page as a tab of a profile page. */
    public static SystemWebViewFragment newTabInstance(String url, String title, boolean showTitle, boolean isTab) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("show_title", showTitle);
        args.putBoolean("is_tab", isTab);
        return create(args);
    }

    private static SystemWebViewFragment create(Bundle args) {
        SystemWebViewFragment fragment = new SystemWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        url = args.getString("url");
        title = args.getString("title");
        colId = args.getInt("col_id", 0);
        channelId = args.getInt("channel_id", 0);
        isInChannel = args.getBoolean("is_in_channel", false);
        refresh = args.getBoolean("refresh", false);
        showTitle = args.getBoolean("show_title", false);
        isTab = args.getBoolean("is_tab", false);
        inMainTab = args.getBoolean("in_main_tab", false);
        channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        WebView webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** The page URL ("" when none). */
    public String getUrl() {
        return url == null ? "" : url;
    }

    /** As a profile tab, the home page's scrolling layout follows the page. */
    @Override
    public View getScrollableView() {
        return getView();
    }
}
