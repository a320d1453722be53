package com.pelmevex.app63481.wedgit;

/** SKELETON CustomRecyclerView */
public class CustomRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public CustomRecyclerView(android.content.Context context) {
        super(context);
    }

    public CustomRecyclerView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
