/*
 * Caps the measured width of a RecyclerView at maxWidth pixels by rewriting the width spec before
 * RecyclerView measures itself; while maxWidth is zero or less, measuring is left untouched.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose width never exceeds a maximum (none by default), e.g. for chat bubbles.
 */
public class MaxWidthRecyclerView extends RecyclerView {

    public MaxWidthRecyclerView(Context context) {
        this(context, null);
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int maxWidth;

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxWidth > 0) {
            int size = MeasureSpec.getSize(widthSpec);
            // An UNSPECIFIED spec, or one wider than the cap, becomes AT_MOST maxWidth: EXACTLY
            // 800 with maxWidth 600 becomes AT_MOST 600, while EXACTLY 400 is kept.
            if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED || size > maxWidth) {
                widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
