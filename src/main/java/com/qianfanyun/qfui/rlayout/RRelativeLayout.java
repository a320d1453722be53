package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout of the qfui "R" (round) family: with a corner radius set, the layout and its
 * children are clipped to a rounded rectangle.
 */
public class RRelativeLayout extends RelativeLayout {

    private float radius;

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rounds the corners by radius pixels; 0 gives square corners. */
    public void setRadius(float radius) {
        this.radius = radius;
        RoundClip.apply(this, radius);
    }

    public float getRadius() {
        return radius;
    }
}
