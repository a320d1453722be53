package com.pelmevex.app63481.fragment.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Info-flow column of the home page (view show types 2 and 17): its modules in an info-flow list.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class HomeInfoFlowFragment extends ColumnDataFragment {

    public static HomeInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new HomeInfoFlowFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
