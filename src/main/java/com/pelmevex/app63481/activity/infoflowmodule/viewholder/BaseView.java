package com.pelmevex.app63481.activity.infoflowmodule.viewholder;

import android.view.View;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

/**
 * The plain holder of the info-flow modules and list adapters: a BaseViewHolder over one item view,
 * whose child views are looked up by id (getView, setText, setVisible).
 */
public class BaseView extends BaseViewHolder {

    public BaseView(View view) {
        super(view);
    }
}
