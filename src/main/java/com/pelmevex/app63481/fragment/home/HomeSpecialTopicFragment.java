package com.pelmevex.app63481.fragment.home;

import android.os.Bundle;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Special-topic column. Arguments: tab_id, channel_id, topic_id, is_in_channel, channel_auth.
 */
public class HomeSpecialTopicFragment extends TitledColumnFragment {

    /** Argument "topic_id". */
    private int topicId;

    public HomeSpecialTopicFragment() {
        super("Special topic");
    }

    public static HomeSpecialTopicFragment newInstance(int tabId, int channelId, int topicId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = columnArgs(tabId, channelId, isInChannel, channelAuthEntity);
        args.putInt("topic_id", topicId);
        return withArgs(new HomeSpecialTopicFragment(), args);
    }

    @Override
    protected void onReadArgs(Bundle args) {
        topicId = args.getInt("topic_id", 0);
    }
}
