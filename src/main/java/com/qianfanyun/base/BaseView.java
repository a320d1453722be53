package com.qianfanyun.base;

import android.view.View;

import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

/**
 * The library's common list view holder: finds and caches the item's child views by id.
 */
public class BaseView extends BaseViewHolder {

    public BaseView(View view) {
        super(view);
    }
}
