package com.qfui.banner.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.qianfanyun.base.wedgit.DotIndicatorView;

/**
 * Row of dots under a banner: one dot per page, the current page's dot in the selected colour.
 */
public class NormalIndicator extends DotIndicatorView {

    public NormalIndicator(Context context) {
        this(context, null);
    }

    public NormalIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 6, 1, Color.parseColor("#80FFFFFF"), Color.WHITE);
    }

    /** Sets the number of pages and selects the first. */
    public void setCount(int count) {
        setDots(count, 0);
    }

    /** Marks the page at this position as the current one. */
    public void setCurrent(int position) {
        if (getDotCount() > 0) {
            selectDot(position % getDotCount());
        }
    }

    public void setColors(int normalColor, int selectedColor) {
        setDotColors(normalColor, selectedColor);
    }
}
