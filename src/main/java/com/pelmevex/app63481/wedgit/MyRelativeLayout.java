/*
 * Routes touches based on a DragLayout's state. While that layout is not closed, every touch is
 * intercepted and swallowed, and lifting the finger closes it. Otherwise touches behave like a
 * normal RelativeLayout. setDragLayout must be called before any touch arrives, because both touch
 * handlers use the field without a null check.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {

    private DragLayout dragLayout;

    public void setDragLayout(DragLayout dragLayout){
        this.dragLayout = dragLayout;
    }

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true while the drag layout is open or moving sends the rest of the gesture to
        // onTouchEvent here, so children never see it.
        return dragLayout.getStatus()!=DragLayout.Status.Close ? true : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragLayout.getStatus()!=DragLayout.Status.Close){
            // Only ACTION_UP closes the layout; DOWN and MOVE are consumed without effect, so a
            // tap anywhere over the content closes the drawer once the finger lifts.
            if (event.getActionMasked()==MotionEvent.ACTION_UP) {
               dragLayout.close();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
