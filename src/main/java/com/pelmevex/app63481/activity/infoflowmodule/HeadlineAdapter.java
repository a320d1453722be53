package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app63481.entity.infoflowmodule.HeadlineBannerEntiy;

/**
 * Module adapter of the headline module: a titled header and the headline items one per row.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class HeadlineAdapter extends TitledItemsModuleAdapter<HeadlineBannerEntiy> {

    public HeadlineAdapter(Context context, HeadlineBannerEntiy entity) {
        super(context, entity, 1005);
    }
}
