package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a ViewPager, one per page, the current page's dot filled dark. It follows
 * the pager once bound with {@link #setViewPager(ViewPager)}; with one page or none it draws
 * nothing.
 */
public class CircleIndicator extends DotIndicatorView {

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 8, 2, Color.parseColor("#DDDDDD"), Color.parseColor("#999999"));
    }

    /** Binds the dots to the pager: its page count now, and its page from now on. */
    public void setViewPager(ViewPager viewPager) {
        int count = pageCount(viewPager.getAdapter());
        setDots(count, dotOf(viewPager.getCurrentItem(), count));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(dotOf(position, getDotCount()));
            }
        });
    }

    /** How many dots the pager's adapter asks for. */
    protected int pageCount(PagerAdapter adapter) {
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The dot of the pager's page at this position, with this many dots. */
    protected int dotOf(int position, int count) {
        return position;
    }
}
