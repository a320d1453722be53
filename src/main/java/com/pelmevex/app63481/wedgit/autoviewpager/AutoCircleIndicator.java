package com.pelmevex.app63481.wedgit.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qianfanyun.base.wedgit.CircleIndicator;

/**
 * The dots of an {@link AutoViewPager} carousel: one per item (not per looped page), the current
 * item's dot filled dark. It follows the pager once bound with {@link #setViewPager(ViewPager)}.
 */
public class AutoCircleIndicator extends CircleIndicator {

    public AutoCircleIndicator(Context context) {
        this(context, null);
    }

    public AutoCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int pageCount(PagerAdapter adapter) {
        if (adapter instanceof AutoPagerAdapter) {
            return ((AutoPagerAdapter<?>) adapter).getRealCount();
        }
        return super.pageCount(adapter);
    }

    @Override
    protected int dotOf(int position, int count) {
        return count == 0 ? 0 : position % count;
    }
}
