package com.pelmevex.app63481.wedgit;

/** SKELETON AlignedImageView */
public class AlignedImageView extends androidx.appcompat.widget.AppCompatImageView {

    public AlignedImageView(android.content.Context context) {
        super(context);
    }

    public AlignedImageView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
