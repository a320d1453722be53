package com.pelmevex.app63481.wedgit;

/** SKELETON PagerSlidingTabStrip */
public class PagerSlidingTabStrip extends android.widget.HorizontalScrollView {

    public PagerSlidingTabStrip(android.content.Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
