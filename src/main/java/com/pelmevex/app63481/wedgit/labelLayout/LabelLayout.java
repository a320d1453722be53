package com.pelmevex.app63481.wedgit.labelLayout;

/** SKELETON LabelLayout */
public class LabelLayout extends android.widget.FrameLayout {

    public LabelLayout(android.content.Context context) {
        super(context);
    }

    public LabelLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
