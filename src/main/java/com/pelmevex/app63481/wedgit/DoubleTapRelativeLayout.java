package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RelativeLayout (e.g. a title bar) that reports double taps on it to a listener, told the view:
 * the base library's double-tap layout under the app's name and listener.
 */
public class DoubleTapRelativeLayout extends com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout {

    /** Told the view that was double-tapped. */
    public interface OnDoubleTapListener {
        void onDoubleTap(View v);
    }

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDoubleTapListener(OnDoubleTapListener listener) {
        setOnDoubleClickListener(listener == null ? null : () -> listener.onDoubleTap(this));
    }
}
