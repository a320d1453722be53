package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A column (channel tab) page of a home tab: has a title, may have a float entrance, a scrollable
 * list the host can scroll to the top and refresh, and keeps its first page.
 */
public abstract class BaseColumnFragment extends BaseHomeFragment {

    protected String mTitle;
    protected FloatEntrance floatEntrance;
    /** The column's tab and channel ("tab_id", "channel_id" arguments). */
    protected int tabId;
    protected int channelId;
    /** Whether the column sits in a channel page ("is_in_channel" argument). */
    protected boolean isInChannel;
    /** The channel's access rule ("channel_auth" argument), or null. */
    protected ChannelAuthEntity channelAuth;
    /** Name of the page in the statistics, and the column's tag; by default the class name. */
    protected String pageName = getClass().getSimpleName();
    protected String tag = getClass().getSimpleName();
    private ModuleDataEntity.DataEntity firstPageData;

    /** The arguments of a column (read back in {@link #onCreate}). */
    public static Bundle columnArgs(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        return args;
    }

    /** The fragment, given the arguments. */
    public static <F extends Fragment> F withArgs(F fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tab_id", 0);
            channelId = args.getInt("channel_id", 0);
            isInChannel = args.getBoolean("is_in_channel", false);
            channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
            if (args.containsKey("pagettitle")) {
                mTitle = args.getString("pagettitle");
            }
        }
    }

    public String getTitle() {
        return mTitle;
    }

    public FloatEntrance getFloatEntrance() {
        return floatEntrance;
    }

    /** The column's list (for the host's scroll handling), or null. */
    public View getScrollableView() {
        return null;
    }

    /** Reloads the column. */
    public void refreshData() {
    }

    /** Scrolls smoothly to the top and reloads; by default as {@link #scrollToTopAndRefresh()}. */
    public void smoothScrollToTopAndRefresh() {
        scrollToTopAndRefresh();
    }

    /** Applies the skin of the tab's module. */
    public void applySkin(Module module) {
        onModuleChanged(module);
    }

    /** Height of the column's header, in px. */
    public int getHeaderHeight() {
        return 0;
    }

    /** Height of the column's content, in px. */
    public int getContentHeight() {
        View root = getRootView();
        return root == null ? 0 : root.getMeasuredHeight();
    }

    /** Identifies the column (e.g. in the cache). */
    public String getColumnTag() {
        return tag;
    }

    /** Name of the page in the statistics. */
    public String getPageName() {
        return pageName;
    }

    /** Reloads from the cache. */
    public void refreshCache() {
    }

    /** Forgets the kept first page. */
    public void clearCache() {
        firstPageData = null;
    }

    /** Frees the loaded data (the column is off screen for long). */
    public void releaseData() {
        firstPageData = null;
    }

    /** Keeps the first page of the column. */
    public void onFirstPageData(ModuleDataEntity.DataEntity data) {
        firstPageData = data;
    }

    /** The first page loaded, or null. */
    public ModuleDataEntity.DataEntity getFirstPageData() {
        return firstPageData;
    }

    /** A load ended: the loading state is taken away. */
    public void onLoadFinished() {
        if (mLoadingView != null && mLoadingView.getState() == LoadingView.STATE_LOADING) {
            mLoadingView.dismissLoadingView();
        }
    }
}
