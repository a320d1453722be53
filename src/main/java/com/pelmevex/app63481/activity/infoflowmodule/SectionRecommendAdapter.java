package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;

/**
 * Inner horizontal list of the section (forum plate) recommendation module, one row per section.
 */
public class SectionRecommendAdapter extends ModuleItemsAdapter {

    public SectionRecommendAdapter(Context context) {
        super(context, 1005, 214);
    }
}
