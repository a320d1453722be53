package com.pelmevex.app63481.fragment.home;

import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Common child column of a channel (view show type 15): its pai and search modules
 * through ChannelChildDelegateAdapter.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class CommonChannelChildFragment extends ColumnDataFragment {

    public static CommonChannelChildFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new CommonChannelChildFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }

    @Override
    protected BaseQfDelegateAdapter createAdapter() {
        return new ChannelChildDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
    }
}
