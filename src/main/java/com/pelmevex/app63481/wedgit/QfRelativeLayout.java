/*
 * An AutoRelativeLayout that reports every intercepted touch event to an optional listener before
 * normal interception. An IllegalArgumentException thrown during interception is printed and
 * treated as not intercepting.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zhy.autolayout.AutoRelativeLayout;

public class QfRelativeLayout extends AutoRelativeLayout {
    public QfRelativeLayout(Context context) {
        super(context);
    }

    public QfRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface TouchListener {
        void onIntercept(MotionEvent event);
    }

    private TouchListener touchListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // The listener only observes the event; its return value and behaviour do not affect
            // whether this layout intercepts.
            if (touchListener != null) touchListener.onIntercept(ev);
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
