package com.pelmevex.app63481.fragment.pai.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;

/**
 * The list of the custom pai page. The page gives it no rows yet, so it shows none.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class PaiCustomFragment_New_Adapter extends TextRowAdapter<Object> {

    public PaiCustomFragment_New_Adapter(Context context) {
        super(context);
    }
}
