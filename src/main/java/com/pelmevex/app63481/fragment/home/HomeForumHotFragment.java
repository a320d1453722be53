package com.pelmevex.app63481.fragment.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Hot threads column of the home page.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class HomeForumHotFragment extends TitledColumnFragment {

    public HomeForumHotFragment() {
        super("Hot");
    }

    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new HomeForumHotFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
