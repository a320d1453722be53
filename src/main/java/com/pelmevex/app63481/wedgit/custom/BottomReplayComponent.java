package com.pelmevex.app63481.wedgit.custom;

/** SKELETON BottomReplayComponent */
public class BottomReplayComponent extends android.widget.LinearLayout {

    public BottomReplayComponent(android.content.Context context) {
        super(context);
    }

    public BottomReplayComponent(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
