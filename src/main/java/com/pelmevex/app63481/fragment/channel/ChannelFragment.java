package com.pelmevex.app63481.fragment.channel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.base.fragment.BaseColumnFragment;

/**
 * A channel: a page of columns. Built from a bundle (keys cid, col_id, channel_id, pagettitle,
 * isColumn, is_in_channel, channel_auth, isInMaintab, top_tab_name, top_tab_type, isFromModule) or
 * from a channel id. The column fragments inside it ask it, through the static helpers, whether
 * they sit in a channel, whether the channel shows a header, and whether their own pull-to-refresh
 * must stay off (the channel refreshes instead).
 */
public class ChannelFragment extends BaseColumnFragment {

    /** True when built by the column factory (as a column), false as a home module. */
    private boolean fromColumn;
    /** True once the channel shows a header above its columns. */
    private boolean hasHeader;

    public static ChannelFragment newInstance(Bundle args, boolean fromColumn) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle copy = args == null ? new Bundle() : new Bundle(args);
        copy.putBoolean("from_column", fromColumn);
        fragment.setArguments(copy);
        return fragment;
    }

    public static ChannelFragment newInstanceWithChannelId(int channelId, boolean isInMaintab, String title, boolean fromColumn) {
        Bundle args = new Bundle();
        args.putInt("channel_id", channelId);
        args.putBoolean("isInMaintab", isInMaintab);
        args.putString("pagettitle", title);
        return newInstance(args, fromColumn);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        fromColumn = args.getBoolean("from_column", false);
        String title = args.getString("top_tab_name");
        if (TextUtils.isEmpty(title)) {
            title = args.getString("pagettitle");
        }
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(TextUtils.isEmpty(title) ? "Channel" : title);
        return titleView;
    }

    /** The channel's cid argument (home modules: quanzi 1, find 2, my 4, dynamic 0, community 5), or null. */
    public String getCid() {
        return getArguments() == null ? null : getArguments().getString("cid");
    }

    /** Records whether the channel shows a header above its columns. */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /** True when the fragment is a column inside a channel. */
    public static boolean isChannelMode(Fragment fragment) {
        return fragment != null && fragment.getParentFragment() instanceof ChannelFragment;
    }

    /** True when the fragment sits in a channel that shows a header. */
    public static boolean hasChannelHeader(Fragment fragment) {
        return isChannelMode(fragment) && ((ChannelFragment) fragment.getParentFragment()).hasHeader;
    }

    /** Inside a channel the channel refreshes, so the column's own pull-to-refresh is off. */
    public static boolean isRefreshDisabled(Fragment fragment) {
        return isChannelMode(fragment);
    }
}
