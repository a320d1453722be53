package com.pelmevex.app63481.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * A column built in code that shows its title; it reads its arguments (tab_id, channel_id,
 * is_in_channel, channel_auth) again when its view is made.
 */
public abstract class TitledColumnFragment extends BaseColumnFragment {

    /** Argument "tab_id". */
    private int tabId;
    /** Argument "channel_id". */
    private int channelId;
    /** Argument "is_in_channel". */
    private boolean isInChannel;
    /** Argument "channel_auth". */
    private ChannelAuthEntity channelAuth;
    private final String title;

    protected TitledColumnFragment(String title) {
        this.title = title;
    }

    /** The arguments of a column. */
    protected static Bundle columnArgs(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = new Bundle();
        args.putInt("tab_id", tabId);
        args.putInt("channel_id", channelId);
        args.putBoolean("is_in_channel", isInChannel);
        args.putSerializable("channel_auth", channelAuthEntity);
        return args;
    }

    /** The fragment, given the arguments. */
    protected static <F extends TitledColumnFragment> F withArgs(F fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        tabId = args.getInt("tab_id", 0);
        channelId = args.getInt("channel_id", 0);
        isInChannel = args.getBoolean("is_in_channel", false);
        channelAuth = (ChannelAuthEntity) args.getSerializable("channel_auth");
        onReadArgs(args);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        return titleView;
    }

    /** Reads the subclass's own arguments, when the view is made. */
    protected void onReadArgs(Bundle args) {
    }
}
