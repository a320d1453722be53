package com.qianfanyun.qfui.rlayout;

/** SKELETON RTextView */
public class RTextView extends androidx.appcompat.widget.AppCompatTextView {

    public RTextView(android.content.Context context) {
        super(context);
    }

    public RTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
