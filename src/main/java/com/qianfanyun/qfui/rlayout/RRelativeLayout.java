package com.qianfanyun.qfui.rlayout;

/** SKELETON RRelativeLayout */
public class RRelativeLayout extends android.widget.RelativeLayout {

    public RRelativeLayout(android.content.Context context) {
        super(context);
    }

    public RRelativeLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
