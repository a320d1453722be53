package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's RecyclerView for lists inside a scrolling parent; the same full-height list as the
 * base library's {@link com.qianfanyun.base.wedgit.CustomRecyclerView}.
 */
public class CustomRecyclerView extends com.qianfanyun.base.wedgit.CustomRecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
