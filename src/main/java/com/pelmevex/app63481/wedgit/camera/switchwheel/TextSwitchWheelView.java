package com.pelmevex.app63481.wedgit.camera.switchwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The camera's mode wheel: a horizontal row of mode names (photo, video ...) that scrolls under
 * a fixed indicator.
 */
public class TextSwitchWheelView extends HorizontalScrollView {

    public TextSwitchWheelView(Context context) {
        this(context, null);
    }

    public TextSwitchWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }
}
