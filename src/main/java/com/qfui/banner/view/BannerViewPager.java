package com.qfui.banner.view;

/** SKELETON BannerViewPager */
public class BannerViewPager extends androidx.viewpager.widget.ViewPager {

    public BannerViewPager(android.content.Context context) {
        super(context);
    }

    public BannerViewPager(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
