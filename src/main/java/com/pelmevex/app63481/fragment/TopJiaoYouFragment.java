package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import com.pelmevex.app63481.fragment.home.TitledColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Dating (jiaoyou) column, view show type 21. Arguments: tab_id, channel_id, is_in_channel, channel_auth, subscribe_uid.
 */
public class TopJiaoYouFragment extends TitledColumnFragment {

    /** Argument "subscribe_uid". */
    private String subscribeUid;

    public TopJiaoYouFragment() {
        super("Make friends");
    }

    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity, String subscribeUid) {
        Bundle args = columnArgs(tabId, channelId, isInChannel, channelAuthEntity);
        args.putString("subscribe_uid", subscribeUid);
        return withArgs(new TopJiaoYouFragment(), args);
    }

    @Override
    protected void onReadArgs(Bundle args) {
        subscribeUid = args.getString("subscribe_uid");
    }
}
