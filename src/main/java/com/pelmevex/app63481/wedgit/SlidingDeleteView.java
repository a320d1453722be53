package com.pelmevex.app63481.wedgit;

/** SKELETON SlidingDeleteView */
public class SlidingDeleteView extends android.view.View {

    public SlidingDeleteView(android.content.Context context) {
        super(context);
    }

    public SlidingDeleteView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
