package com.qianfanyun.qfui.tablelayout;

/** SKELETON QFSlidingTabLayout */
public class QFSlidingTabLayout extends android.widget.FrameLayout {

    public QFSlidingTabLayout(android.content.Context context) {
        super(context);
    }

    public QFSlidingTabLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
