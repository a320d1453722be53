package com.pelmevex.app63481.wedgit.autoviewpager;

/** SKELETON AutoCircleIndicator */
public class AutoCircleIndicator extends android.view.View {

    public AutoCircleIndicator(android.content.Context context) {
        super(context);
    }

    public AutoCircleIndicator(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
