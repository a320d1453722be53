package com.qianfanyun.base.wedgit;

/** SKELETON CircleIndicator */
public class CircleIndicator extends android.view.View {

    public CircleIndicator(android.content.Context context) {
        super(context);
    }

    public CircleIndicator(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
