package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;

/**
 * Inner horizontal list of the make-friends module, one row per recommended person.
 */
public class MakeFriendAdapter extends ModuleItemsAdapter {

    public MakeFriendAdapter(Context context) {
        super(context, 1033, 218);
    }
}
