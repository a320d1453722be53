package com.qianfanyun.base.wedgit.MainTabBar;

/** SKELETON MainTabBar */
public class MainTabBar extends android.widget.FrameLayout {

    public MainTabBar(android.content.Context context) {
        super(context);
    }

    public MainTabBar(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
