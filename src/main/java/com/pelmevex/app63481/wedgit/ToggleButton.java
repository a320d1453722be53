package com.pelmevex.app63481.wedgit;

/** SKELETON ToggleButton */
public class ToggleButton extends androidx.appcompat.widget.AppCompatButton {

    public ToggleButton(android.content.Context context) {
        super(context);
    }

    public ToggleButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
