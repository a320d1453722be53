/*
 * Shows an InfoFlowDelegateAdapter in a RecyclerView laid out by a VirtualLayoutManager. No data
 * is loaded here, so the list shows only what the adapter already holds.
 */
package com.pelmevex.app63481.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.module.base.ModuleDivider;

public class VLayoutDisplayActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public InfoFlowDelegateAdapter adapter;
    public VirtualLayoutManager layoutManager;

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_vlayout_display);
        recyclerView = findViewById(R.id.recyclerView);

        // getItemAnimator can return null. A change duration of zero makes item updates redraw
        // immediately instead of crossfading.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }

        layoutManager = new VirtualLayoutManager(this);
        adapter = new InfoFlowDelegateAdapter(this, recyclerView.getRecycledViewPool(), layoutManager);

        // The divider is built from the adapter's module list, so it is added after the adapter is
        // constructed.
        recyclerView.addItemDecoration(new ModuleDivider(mContext, adapter.getModules()));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setAppTheme() {

    }

}
