package com.pelmevex.app63481.fragment.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Common child column of a channel (view show type 15).
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class CommonChannelChildFragment extends TitledColumnFragment {

    public CommonChannelChildFragment() {
        super("Channel");
    }

    public static CommonChannelChildFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new CommonChannelChildFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
