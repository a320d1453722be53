package com.pelmevex.app63481.wedgit;

/** SKELETON ClearableEditText */
public class ClearableEditText extends androidx.appcompat.widget.AppCompatEditText {

    public ClearableEditText(android.content.Context context) {
        super(context);
    }

    public ClearableEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
