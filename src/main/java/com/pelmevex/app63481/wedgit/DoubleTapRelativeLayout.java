package com.pelmevex.app63481.wedgit;

/** SKELETON DoubleTapRelativeLayout */
public class DoubleTapRelativeLayout extends android.widget.RelativeLayout {

    public DoubleTapRelativeLayout(android.content.Context context) {
        super(context);
    }

    public DoubleTapRelativeLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
