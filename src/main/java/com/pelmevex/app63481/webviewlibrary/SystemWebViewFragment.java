package com.pelmevex.app63481.webviewlibrary;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.js.system.SystemCookieUtil;
import com.pelmevex.app63481.wedgit.custom.BottomReplayComponent;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.qianfanyun.skinlibrary.bean.config.Module;

import host.HostConfig;

/**
 * A web page as a column, home module or profile tab. Arguments: url, title, col_id, channel_id,
 * is_in_channel, channel_auth and the flags of the factories (refresh, show_title, is_tab, in_main_tab).
 * The page (see SystemWebPage) gets the login cookie before it loads; a channel's web column, which
 * has no url, loads the site's page of its column. WebviewActivity shows it as a screen.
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
    /** The page (web view and its clients), made in initView. */
    public SystemWebPage page;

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
    public int getLayoutId() {
        return R.layout.fragment_system_webview;
    }

    @Override
    public void initView() {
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
        if (TextUtils.isEmpty(url) && colId != 0) {
            // a channel's web column: the site's page of the column
            url = HostConfig.getBaseUrl() + "wap-view/column?col_id=" + colId + "&channel_id=" + channelId;
        }
        page = new SystemWebPage(mContext, web_layout, progressbar, frame_full_video, frameFullVideoContent, imvVideoBack);
        mainTabBar.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        swipeRefreshLayout.setEnabled(refresh);
        swipeRefreshLayout.setOnChildScrollUpCallback((parent, child) -> page.webView.getScrollY() > 0);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page.webView.reload();
            swipeRefreshLayout.setRefreshing(false);
        });
        SystemCookieUtil.syncBBSCookie(mContext, getUrl());
        page.load(url);
    }

    @Override
    public void onModuleChanged(Module module) {
        mainTabBar.bindModule(module);
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        return page != null && page.goBack();
    }

    /** The page URL ("" when none). */
    public String getUrl() {
        return url == null ? "" : url;
    }

    /** As a profile tab, the home page's scrolling layout follows the page. */
    @Override
    public View getScrollableView() {
        return page == null ? getView() : page.webView;
    }
}
