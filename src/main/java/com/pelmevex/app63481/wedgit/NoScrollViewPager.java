/*
 * Turns off touch paging of a ViewPager: it neither intercepts its children's touches nor handles
 * any itself, so each gesture goes to the child pages or back up to the parent.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;
import android.view.MotionEvent;

/**
 * A ViewPager the user cannot swipe; pages change only through setCurrentItem.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        this(context, null);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
