package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.entity.BaiduInfolEntity;

/**
 * Module adapter of the Baidu information-feed module: its items one per row.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowBaiduInfoAdapter extends TitledItemsModuleAdapter<BaiduInfolEntity> {

    private final BaseQfDelegateAdapter parentAdapter;

    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool pool, BaseQfDelegateAdapter parentAdapter) {
        super(context, entity, 1036);
        this.parentAdapter = parentAdapter;
    }
}
