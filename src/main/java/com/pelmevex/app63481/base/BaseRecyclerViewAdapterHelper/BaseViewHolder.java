package com.pelmevex.app63481.base.BaseRecyclerViewAdapterHelper;

import android.view.View;

/**
 * The app's copy of the quick-adapter holder.
 */
public class BaseViewHolder extends com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
