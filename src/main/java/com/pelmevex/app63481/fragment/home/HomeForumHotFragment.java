/*
 * Hosts the hot-thread list as a child fragment inside a bare frame. onCreateView returns a
 * FrameLayout carrying the fl_content id, and onViewCreated then adds a HomeHotFragment into that
 * frame if none is there yet.
 */
package com.pelmevex.app63481.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import com.pelmevex.app63481.R;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

/**
 * Hot threads column of the home page (view show type 6): it shows HomeHotFragment, the list of
 * the hottest threads (home/hot).
 * Arguments: tab_id, channel_id, is_in_channel, channel_auth.
 */
public class HomeForumHotFragment extends BaseColumnFragment {

    public static HomeForumHotFragment newInstance(int tabId, int channelId, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        return withArgs(new HomeForumHotFragment(), columnArgs(tabId, channelId, isInChannel, channelAuthEntity));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        // The id must be set here, because the transaction in onViewCreated finds its container
        // through it.
        frame.setId(R.id.fl_content);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookup stops a second list from being stacked: after recreation the child fragment
        // manager restores the earlier HomeHotFragment into this same id, and onViewCreated runs
        // again.
        if (getChildFragmentManager().findFragmentById(R.id.fl_content) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_content, new HomeHotFragment()).commitAllowingStateLoss();
        }
    }
}
