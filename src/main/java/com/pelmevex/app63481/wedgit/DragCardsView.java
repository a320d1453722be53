package com.pelmevex.app63481.wedgit;

/** SKELETON DragCardsView */
public class DragCardsView extends android.view.View {

    public DragCardsView(android.content.Context context) {
        super(context);
    }

    public DragCardsView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
