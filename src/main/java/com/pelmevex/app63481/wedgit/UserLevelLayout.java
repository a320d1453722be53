package com.pelmevex.app63481.wedgit;

/** SKELETON UserLevelLayout */
public class UserLevelLayout extends android.widget.FrameLayout {

    public UserLevelLayout(android.content.Context context) {
        super(context);
    }

    public UserLevelLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
