package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.ContentListEntiy;

/**
 * Module adapter of the content module in list style (style 2): a titled header and the items one per row.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class ContentListAdapter extends TitledItemsModuleAdapter<ContentListEntiy> {

    public ContentListAdapter(Context context, ContentListEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1003);
    }
}
