package com.qianfanyun.qfui.rlayout;

/** SKELETON RFrameLayout */
public class RFrameLayout extends android.widget.FrameLayout {

    public RFrameLayout(android.content.Context context) {
        super(context);
    }

    public RFrameLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
