package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowBigPicBannerEntity;

/**
 * Module adapter of the big picture banner module: its items in a horizontal strip.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowBigPicBannerAdapter extends TitledItemsModuleAdapter<InfoFlowBigPicBannerEntity> {

    public InfoFlowBigPicBannerAdapter(Context context, InfoFlowBigPicBannerEntity entity) {
        super(context, entity, 2103);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return horizontalLayout();
    }
}
