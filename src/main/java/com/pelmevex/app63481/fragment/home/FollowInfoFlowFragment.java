package com.pelmevex.app63481.fragment.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Info flow of followed users (view show type 14).
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class FollowInfoFlowFragment extends TitledColumnFragment {

    public FollowInfoFlowFragment() {
        super("Following");
    }

    public static FollowInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new FollowInfoFlowFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
