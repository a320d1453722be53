package com.qianfanyun.base.wedgit.myscrolllayout;

/** SKELETON ScrollableLayout */
public class ScrollableLayout extends android.widget.FrameLayout {

    public ScrollableLayout(android.content.Context context) {
        super(context);
    }

    public ScrollableLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
