package com.pelmevex.app63481.wedgit;

/** SKELETON AlphaMaskLayout */
public class AlphaMaskLayout extends android.widget.FrameLayout {

    public AlphaMaskLayout(android.content.Context context) {
        super(context);
    }

    public AlphaMaskLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
