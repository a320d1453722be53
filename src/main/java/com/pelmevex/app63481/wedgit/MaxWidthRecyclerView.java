package com.pelmevex.app63481.wedgit;

/** SKELETON MaxWidthRecyclerView */
public class MaxWidthRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public MaxWidthRecyclerView(android.content.Context context) {
        super(context);
    }

    public MaxWidthRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
