package com.pelmevex.app63481.wedgit;

/** SKELETON LightningConstraintLayout */
public class LightningConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {

    public LightningConstraintLayout(android.content.Context context) {
        super(context);
    }

    public LightningConstraintLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
