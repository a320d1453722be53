package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.fragment.adapter.JiaoyouFragmentAdapter;
import com.pelmevex.app63481.fragment.adapter.JiaoyouFragmentTopAdapter;
import com.pelmevex.app63481.fragment.home.ColumnDataFragment;
import com.pelmevex.app63481.util.DatingHiUtil;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * Dating (jiaoyou) column, view show type 21: the column's head modules (the dating notice among
 * them) in JiaoyouFragmentTopAdapter above a two-column grid of people (JiaoyouFragmentAdapter),
 * paged as the other columns. A greeting picked in its dialog (PaiGreetEvent tagged
 * "TopJiaoYouFragment") is said through DatingHiUtil.
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth, subscribe_uid.
 */
public class TopJiaoYouFragment extends ColumnDataFragment {

    public static final String TAG = "TopJiaoYouFragment";

    private JiaoyouFragmentTopAdapter topAdapter;
    private JiaoyouFragmentAdapter gridAdapter;

    public static TopJiaoYouFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity, String subscribeUid) {
        Bundle args = columnArgs(tabId, channelId, isInChannel, channelAuthEntity);
        args.putString("subscribe_uid", subscribeUid);
        return withArgs(new TopJiaoYouFragment(), args);
    }

    @Override
    protected void initList() {
        RecyclerView topList = getRootView().findViewById(R.id.rv_top);
        VirtualLayoutManager topLayoutManager = new VirtualLayoutManager(context);
        topList.setLayoutManager(topLayoutManager);
        topAdapter = new JiaoyouFragmentTopAdapter(context, topList.getRecycledViewPool(), topLayoutManager);
        topList.setAdapter(topAdapter);
        topList.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        gridAdapter = new JiaoyouFragmentAdapter(context);
        gridAdapter.setTryAgainListener(this::loadPage);
        recyclerView.setAdapter(gridAdapter);
    }

    @Override
    protected void showPage(ModuleDataEntity.DataEntity data, boolean first) {
        if (first) {
            topAdapter.replaceItems(data.getHead());
            gridAdapter.setData(data);
        } else {
            gridAdapter.addData(data);
        }
    }

    @Override
    protected void setFooterState(int state) {
        gridAdapter.setFooterState(state);
    }

    /** A greeting chosen in the dialog of this column's hi button. */
    public void onEvent(PaiGreetEvent event) {
        if (TAG.equals(event.getTag())) {
            DatingHiUtil.INSTANCE.sayHi(event.getUid(), event.getNotifytext_id());
        }
    }
}
