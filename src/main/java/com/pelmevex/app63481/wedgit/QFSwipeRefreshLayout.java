package com.pelmevex.app63481.wedgit;

/** SKELETON QFSwipeRefreshLayout */
public class QFSwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public QFSwipeRefreshLayout(android.content.Context context) {
        super(context);
    }

    public QFSwipeRefreshLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
