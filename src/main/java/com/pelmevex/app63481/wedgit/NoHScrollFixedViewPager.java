package com.pelmevex.app63481.wedgit;

/** SKELETON NoHScrollFixedViewPager */
public class NoHScrollFixedViewPager extends androidx.viewpager.widget.ViewPager {

    public NoHScrollFixedViewPager(android.content.Context context) {
        super(context);
    }

    public NoHScrollFixedViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
