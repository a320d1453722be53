package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app63481.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Module adapter of the picture mix grid module: a titled header and the items in a grid.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowPictureMixGridAdapter extends TitledItemsModuleAdapter<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>> {

    public InfoFlowPictureMixGridAdapter(Context context, ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> entity) {
        super(context, entity, 1017);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return new GridLayoutManager(context, 2);
    }
}
