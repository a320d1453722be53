package com.pelmevex.app63481.wedgit.camera.filter;

/** SKELETON SingleLoopWrapContentRecyclerView */
public class SingleLoopWrapContentRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public SingleLoopWrapContentRecyclerView(android.content.Context context) {
        super(context);
    }

    public SingleLoopWrapContentRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
