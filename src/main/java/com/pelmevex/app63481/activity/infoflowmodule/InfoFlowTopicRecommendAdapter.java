package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

/**
 * Module adapter of the topic recommendation module: a titled header and the topics in a horizontal strip.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowTopicRecommendAdapter extends TitledItemsModuleAdapter<InfoFlowTopicRecommendEntity> {

    public InfoFlowTopicRecommendAdapter(Context context, InfoFlowTopicRecommendEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1020);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return horizontalLayout();
    }
}
