package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView of the qfui "R" (round) family: with a corner radius set, the image is clipped to a
 * rounded rectangle.
 */
public class RImageView extends AppCompatImageView {

    private float radius;

    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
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
