package com.pelmevex.app63481.fragment.pangolin;

import com.pelmevex.app63481.fragment.home.TitledColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Novel or video column of the content SDK (view show type 16).
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class TopNovelOrVideoFragment extends TitledColumnFragment {

    public TopNovelOrVideoFragment() {
        super("小说和视频");
    }

    public static TopNovelOrVideoFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new TopNovelOrVideoFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }
}
