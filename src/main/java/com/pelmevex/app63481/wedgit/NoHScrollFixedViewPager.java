package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that does not page on horizontal swipes; its pages change only through setCurrentItem.
 */
public class NoHScrollFixedViewPager extends NoScrollViewPager {

    public NoHScrollFixedViewPager(Context context) {
        this(context, null);
    }

    public NoHScrollFixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
