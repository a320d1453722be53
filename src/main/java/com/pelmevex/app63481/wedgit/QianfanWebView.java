/*
 * An android.webkit.WebView whose onTouchEvent returns only the GestureDetector's verdict and
 * never calls the WebView's own touch handling. The listener declines down and fling events and
 * leaves scrolls to the default, which also returns false.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class QianfanWebView extends WebView {
    public QianfanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener field's initializer has already run at this point, so the detector receives
        // a non-null listener.
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false for down means the detector reports the first event of a gesture as
            // not handled.
            return false;
        }
    };
    GestureDetector gestureDetector;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The superclass onTouchEvent is never called, so the WebView's built-in scrolling and
        // clicks do not receive these events.
        return gestureDetector.onTouchEvent(ev);
    }


}
