package com.pelmevex.app63481.fragment.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Main module column of the home page.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class HomeMainFragment extends TitledColumnFragment {

    public HomeMainFragment() {
        super("Home");
    }

    public static HomeMainFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new HomeMainFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
