package com.pelmevex.app63481.fragment.home;

import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Pai column of the home page (view show type 5): its pai modules through
 * ChannelChildDelegateAdapter.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class HomePaiFragment extends ColumnDataFragment {

    public static HomePaiFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new HomePaiFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }

    @Override
    protected BaseQfDelegateAdapter createAdapter() {
        return new ChannelChildDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager());
    }
}
