package com.pelmevex.app63481.base.BaseRecyclerViewAdapterHelper;

import android.view.View;

/**
 * The app's copy of the quick-adapter holder. c(id) and a() are the short names some module
 * adapters call for getView(id) and getConvertView().
 */
public class BaseViewHolder extends com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /** Same as getView(id). */
    public <T extends View> T c(int id) {
        return getView(id);
    }

    /** Same as getConvertView(). */
    public View a() {
        return getConvertView();
    }
}
