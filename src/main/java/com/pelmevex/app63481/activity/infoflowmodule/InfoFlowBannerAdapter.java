package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowListEntity;
import java.util.List;

/**
 * Module adapter of the banner module of an info-flow list entry: its items in a horizontal strip; an empty banner takes itself out of the modules.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowBannerAdapter extends StripModuleAdapter<InfoFlowListEntity> {

    public InfoFlowBannerAdapter(Context context, InfoFlowListEntity entity, BaseQfDelegateAdapter parentAdapter, List<QfModuleAdapter> modules, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1007, parentAdapter, modules);
    }
}
