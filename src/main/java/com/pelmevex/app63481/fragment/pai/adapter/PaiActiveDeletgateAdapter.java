/*
 * Adds nothing to PlainDelegateAdapter: its only constructor passes the context, recycled view
 * pool and VirtualLayoutManager through unchanged, so all module handling comes from the
 * superclass.
 */
package com.pelmevex.app63481.fragment.pai.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PlainDelegateAdapter;

/**
 * The module list of the active-users page of pai (short posts).
 */
public class PaiActiveDeletgateAdapter extends PlainDelegateAdapter {

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }
}
