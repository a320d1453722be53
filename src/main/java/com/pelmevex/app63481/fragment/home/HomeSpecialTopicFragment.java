package com.pelmevex.app63481.fragment.home;

import android.os.Bundle;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Special-topic column (view show type 7): its modules in an info-flow list.
 * Arguments: tab_id, channel_id, topic_id, is_in_channel, channel_auth.
 */
public class HomeSpecialTopicFragment extends ColumnDataFragment {

    public static HomeSpecialTopicFragment newInstance(int tabId, int channelId, int topicId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle args = columnArgs(tabId, channelId, isInChannel, channelAuthEntity);
        args.putInt("topic_id", topicId);
        return withArgs(new HomeSpecialTopicFragment(), args);
    }
}
