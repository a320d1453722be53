package com.pelmevex.app63481.wedgit.video;

/** SKELETON ExpandTextView */
public class ExpandTextView extends androidx.appcompat.widget.AppCompatTextView {

    public ExpandTextView(android.content.Context context) {
        super(context);
    }

    public ExpandTextView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
