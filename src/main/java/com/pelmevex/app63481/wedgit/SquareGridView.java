package com.pelmevex.app63481.wedgit;

/** SKELETON SquareGridView */
public class SquareGridView extends android.widget.GridView {

    public SquareGridView(android.content.Context context) {
        super(context);
    }

    public SquareGridView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
