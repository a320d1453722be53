package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowPicNavigationEntity;

/**
 * Module adapter of the picture navigation module: a titled header and the navigation entries in four columns.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowPicNavigationAdapter extends TitledItemsModuleAdapter<InfoFlowPicNavigationEntity> {

    public InfoFlowPicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1015);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return new GridLayoutManager(context, 4);
    }
}
