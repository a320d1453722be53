package com.pelmevex.app63481.activity.adapter;

import android.content.Context;

import com.pelmevex.app63481.entity.DebugBean;

import java.util.List;

/**
 * The rows of the debug info detail page.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class DebugDetailInfoAdapter extends TextRowAdapter<DebugBean> {

    public DebugDetailInfoAdapter(Context context) {
        super(context);
    }

    /** Replaces the rows. */
    public void setData(List<DebugBean> rows) {
        replaceData(rows);
    }
}
