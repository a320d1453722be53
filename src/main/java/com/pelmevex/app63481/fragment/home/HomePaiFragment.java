package com.pelmevex.app63481.fragment.home;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Pai (short posts) column of the home page.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class HomePaiFragment extends TitledColumnFragment {

    public HomePaiFragment() {
        super("Pai");
    }

    public static HomePaiFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new HomePaiFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
