package com.qianfanyun.qfui.rlayout;

/** SKELETON RImageView */
public class RImageView extends androidx.appcompat.widget.AppCompatImageView {

    public RImageView(android.content.Context context) {
        super(context);
    }

    public RImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
