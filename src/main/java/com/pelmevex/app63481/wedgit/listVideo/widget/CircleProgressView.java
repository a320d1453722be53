package com.pelmevex.app63481.wedgit.listVideo.widget;

/** SKELETON CircleProgressView */
public class CircleProgressView extends android.view.View {

    public CircleProgressView(android.content.Context context) {
        super(context);
    }

    public CircleProgressView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
