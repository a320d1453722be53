package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A row that slides left to uncover a delete button behind its content: on release it snaps
 * open when dragged past half of the hidden part, else closed.
 */
public class SlidingDeleteView extends HorizontalScrollView {

    public SlidingDeleteView(Context context) {
        this(context, null);
    }

    public SlidingDeleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int hidden = getChildCount() == 0 ? 0 : getChildAt(0).getWidth() - getWidth();
            if (getScrollX() > hidden / 2) {
                open();
            } else {
                close();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public void open() {
        int hidden = getChildCount() == 0 ? 0 : getChildAt(0).getWidth() - getWidth();
        smoothScrollTo(Math.max(hidden, 0), 0);
    }

    public void close() {
        smoothScrollTo(0, 0);
    }
}
