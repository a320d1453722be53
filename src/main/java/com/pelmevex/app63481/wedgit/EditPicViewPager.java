package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the picture editor. Swiping between pictures can be switched off (while a picture
 * is being edited) with {@link #setScrollable(boolean)}.
 */
public class EditPicViewPager extends ViewPager {

    private boolean scrollable = true;

    public EditPicViewPager(Context context) {
        super(context);
    }

    public EditPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
