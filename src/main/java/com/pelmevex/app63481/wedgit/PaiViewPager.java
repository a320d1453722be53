package com.pelmevex.app63481.wedgit;

/** SKELETON PaiViewPager */
public class PaiViewPager extends androidx.viewpager.widget.ViewPager {

    public PaiViewPager(android.content.Context context) {
        super(context);
    }

    public PaiViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
