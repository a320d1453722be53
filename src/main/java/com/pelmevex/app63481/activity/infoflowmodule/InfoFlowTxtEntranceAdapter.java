package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTxtEntranceEntity;

/**
 * Module adapter of the text entrance module: a titled header and the text entries in two columns.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowTxtEntranceAdapter extends TitledItemsModuleAdapter<InfoFlowTxtEntranceEntity> {

    public InfoFlowTxtEntranceAdapter(Context context, InfoFlowTxtEntranceEntity entity) {
        super(context, entity, 1021);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return new GridLayoutManager(context, 2);
    }
}
