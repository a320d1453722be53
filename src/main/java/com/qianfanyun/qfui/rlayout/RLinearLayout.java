package com.qianfanyun.qfui.rlayout;

/** SKELETON RLinearLayout */
public class RLinearLayout extends android.widget.LinearLayout {

    public RLinearLayout(android.content.Context context) {
        super(context);
    }

    public RLinearLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
