/*
 * Turns double taps on a RelativeLayout into a callback: every touch goes to a GestureDetector,
 * whose listener calls the OnDoubleClickListener set through setOnDoubleClickListener, if one is
 * set, on each double tap.
 */
package com.qianfanyun.base.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout (e.g. a title bar) that reports double taps on it to an OnDoubleClickListener.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {

    private final GestureDetector detector;
    private OnDoubleClickListener listener;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector tracking the gesture, so it can match
                // a second tap.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) {
                    listener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Always consuming the event keeps the rest of each gesture coming here; the layout's own
        // click handling is not run.
        return true;
    }
}
