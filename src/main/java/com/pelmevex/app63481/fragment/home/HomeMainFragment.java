package com.pelmevex.app63481.fragment.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Main column of the home page (view show type 1): its modules in an info-flow list.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class HomeMainFragment extends ColumnDataFragment {

    public static HomeMainFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new HomeMainFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
