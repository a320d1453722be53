package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.ContentListEntiy;

/**
 * Module adapter of the content module in grid style (style 1): a titled header and the items in two columns.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class ContentGridAdapter extends TitledItemsModuleAdapter<ContentListEntiy> {

    public ContentGridAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1002);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return new GridLayoutManager(context, 2);
    }
}
