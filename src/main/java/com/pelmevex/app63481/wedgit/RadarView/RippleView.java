package com.pelmevex.app63481.wedgit.RadarView;

/** SKELETON RippleView */
public class RippleView extends android.view.View {

    public RippleView(android.content.Context context) {
        super(context);
    }

    public RippleView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
