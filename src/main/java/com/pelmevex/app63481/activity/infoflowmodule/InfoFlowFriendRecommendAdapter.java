package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowFriendRecommendEntity;

/**
 * Module adapter of the friend recommendation module: a titled header and the recommended users in a horizontal strip.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowFriendRecommendAdapter extends TitledItemsModuleAdapter<InfoFlowFriendRecommendEntity> {

    public InfoFlowFriendRecommendAdapter(Context context, InfoFlowFriendRecommendEntity entity) {
        super(context, entity, 1011);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return horizontalLayout();
    }
}
