/*
 * Handles link taps in a TextView as LinkMovementMethod does, and passes a tap that no link
 * consumed on to the parent view's click.
 */
package com.pelmevex.app63481.wedgit;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class LinkClickMovementMethod extends LinkMovementMethod {
    public static LinkClickMovementMethod sharedInstance;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static LinkClickMovementMethod getSharedInstance() {
        if (sharedInstance == null) sharedInstance = new LinkClickMovementMethod();
        return sharedInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // 当Link未处理该事件时，触发parent的click
        if (!result && event.getAction() == MotionEvent.ACTION_UP) {
            ViewParent parent = widget.getParent();
            if(parent != null && parent instanceof ViewGroup){
                // 触发parent的click
                return ((ViewGroup)parent).performClick();
            }
        }
        return result;
    }
}
