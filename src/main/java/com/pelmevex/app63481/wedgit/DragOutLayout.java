package com.pelmevex.app63481.wedgit;

/** SKELETON DragOutLayout */
public class DragOutLayout extends android.widget.FrameLayout {

    public DragOutLayout(android.content.Context context) {
        super(context);
    }

    public DragOutLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
