/*
 * Builds a channel's follow column as a ColumnDataFragment whose adapter is an anonymous
 * ChannelChildDelegateAdapter that handles one extra module type. Paging, refresh and event
 * handling come unchanged from ColumnDataFragment; only createAdapter differs.
 */
package com.pelmevex.app63481.fragment.home;

import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.fragment.adapter.column.ChannelChildDelegateAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowFollowAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.follow.InfoFollowEntity;

import java.util.List;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Follow column of a channel (view show type 14): the channel child modules and the follow
 * module (type 120, InfoFlowFollowAdapter).
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class FollowInfoFlowFragment extends ColumnDataFragment {

    public static FollowInfoFlowFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new FollowInfoFlowFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }

    @Override
    protected BaseQfDelegateAdapter createAdapter() {
        // The subclass only adds handling for type 120 and passes every other type to the parent,
        // so the channel child modules still appear.
        return new ChannelChildDelegateAdapter(context, recyclerView.getRecycledViewPool(), layoutManager, getChildFragmentManager()) {
            @Override
            public void addExtraAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity moduleEntity) {
                if (moduleEntity.getType() == 120) {
                    InfoFollowEntity follow = parseEntity(moduleEntity.getData(), InfoFollowEntity.class);
                    // A null parse result adds no adapter, so that module is simply left out of
                    // the list.
                    if (follow != null) {
                        // Here this is the delegate adapter itself. It is passed to the follow
                        // adapter together with the fragment manager and the shared view pool.
                        adapters.add(new InfoFlowFollowAdapter(getContext(), follow, fragmentManager, getRecycledViewPool(), this));
                    }
                } else {
                    super.addExtraAdapters(adapters, moduleEntity);
                }
            }
        };
    }
}
