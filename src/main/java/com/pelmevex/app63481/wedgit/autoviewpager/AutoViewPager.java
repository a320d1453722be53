package com.pelmevex.app63481.wedgit.autoviewpager;

/** SKELETON AutoViewPager */
public class AutoViewPager extends androidx.viewpager.widget.ViewPager {

    public AutoViewPager(android.content.Context context) {
        super(context);
    }

    public AutoViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
