package com.pelmevex.app63481.wedgit;

/** SKELETON QfPullRefreshRecycleView */
public class QfPullRefreshRecycleView extends android.widget.FrameLayout {

    public QfPullRefreshRecycleView(android.content.Context context) {
        super(context);
    }

    public QfPullRefreshRecycleView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
