package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.entity.infoflowmodule.AbovePictureEntiy;

/**
 * Module adapter of the picture-above-text list module: a titled header and the items, each a title under its picture.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class AbovePictureAdapter extends TitledItemsModuleAdapter<AbovePictureEntiy> {

    public AbovePictureAdapter(Context context, AbovePictureEntiy entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1001);
    }
}
