package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowPictureMixEntity;

/**
 * Module adapter of the picture mix module (three or more pictures): a titled header and the pictures' titles in a grid.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowPictureMixAdapter extends TitledItemsModuleAdapter<InfoFlowPictureMixEntity> {

    public InfoFlowPictureMixAdapter(Context context, InfoFlowPictureMixEntity entity) {
        super(context, entity, 1016);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return new GridLayoutManager(context, 2);
    }
}
