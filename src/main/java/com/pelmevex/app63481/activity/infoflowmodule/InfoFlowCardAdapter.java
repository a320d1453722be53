package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowCardEntity;

/**
 * Module adapter of the card module: a titled header and the cards in a horizontal strip.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowCardAdapter extends TitledItemsModuleAdapter<InfoFlowCardEntity> {

    public InfoFlowCardAdapter(Context context, InfoFlowCardEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1009);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return horizontalLayout();
    }
}
