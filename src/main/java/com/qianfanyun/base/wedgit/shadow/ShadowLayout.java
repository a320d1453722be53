package com.qianfanyun.base.wedgit.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that casts a soft shadow under its content (an elevation with an outline).
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        setElevation(4 * getResources().getDisplayMetrics().density);
        setOutlineProvider(android.view.ViewOutlineProvider.BOUNDS);
    }
}
