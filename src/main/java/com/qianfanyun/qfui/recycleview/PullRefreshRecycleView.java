package com.qianfanyun.qfui.recycleview;

/** SKELETON PullRefreshRecycleView */
public class PullRefreshRecycleView extends android.widget.FrameLayout {

    public PullRefreshRecycleView(android.content.Context context) {
        super(context);
    }

    public PullRefreshRecycleView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
