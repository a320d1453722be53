package com.qfui.banner.indicator;

/** SKELETON NormalIndicator */
public class NormalIndicator extends android.view.View {

    public NormalIndicator(android.content.Context context) {
        super(context);
    }

    public NormalIndicator(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
