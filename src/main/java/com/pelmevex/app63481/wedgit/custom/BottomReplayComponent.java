package com.pelmevex.app63481.wedgit.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The reply bar at the bottom of a web page (the page fills it through its JS bridge); a
 * horizontal row for its parts.
 */
public class BottomReplayComponent extends LinearLayout {

    public BottomReplayComponent(Context context) {
        this(context, null);
    }

    public BottomReplayComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
