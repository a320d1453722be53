package com.pelmevex.app63481.wedgit;

/** SKELETON SearchForumBar */
public class SearchForumBar extends android.widget.FrameLayout {

    public SearchForumBar(android.content.Context context) {
        super(context);
    }

    public SearchForumBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
