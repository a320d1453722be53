package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Inner two-column grid of the small picture card module, one card per item.
 */
public class SmallPicCardAdapter extends ModuleItemsAdapter {

    public SmallPicCardAdapter(Context context) {
        super(context, 1032, 2042);
    }

    /** Replaces the cards; every card style is drawn the same way here. */
    public void setData(List<JSONObject> items, String style, int modulePosition) {
        setData(items, modulePosition);
    }
}
