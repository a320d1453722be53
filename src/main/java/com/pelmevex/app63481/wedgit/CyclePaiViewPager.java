package com.pelmevex.app63481.wedgit;

/** SKELETON CyclePaiViewPager */
public class CyclePaiViewPager extends androidx.viewpager.widget.ViewPager {

    public CyclePaiViewPager(android.content.Context context) {
        super(context);
    }

    public CyclePaiViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
