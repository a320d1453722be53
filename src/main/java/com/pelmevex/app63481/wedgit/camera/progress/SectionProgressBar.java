package com.pelmevex.app63481.wedgit.camera.progress;

/** SKELETON SectionProgressBar */
public class SectionProgressBar extends android.widget.FrameLayout {

    public SectionProgressBar(android.content.Context context) {
        super(context);
    }

    public SectionProgressBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
