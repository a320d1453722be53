package com.pelmevex.app63481.wedgit;

/** SKELETON DragLayout */
public class DragLayout extends android.widget.FrameLayout {

    public DragLayout(android.content.Context context) {
        super(context);
    }

    public DragLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
