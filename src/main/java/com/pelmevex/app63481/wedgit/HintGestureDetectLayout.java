package com.pelmevex.app63481.wedgit;

/** SKELETON HintGestureDetectLayout */
public class HintGestureDetectLayout extends android.widget.FrameLayout {

    public HintGestureDetectLayout(android.content.Context context) {
        super(context);
    }

    public HintGestureDetectLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
