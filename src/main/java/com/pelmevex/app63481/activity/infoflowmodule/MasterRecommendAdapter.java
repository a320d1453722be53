package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;

/**
 * Inner horizontal list of the master (expert) recommendation module, one row per recommended
 * user.
 */
public class MasterRecommendAdapter extends ModuleItemsAdapter {

    public MasterRecommendAdapter(Context context) {
        super(context, 1003, 211);
    }
}
