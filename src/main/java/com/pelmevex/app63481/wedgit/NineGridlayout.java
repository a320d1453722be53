/*
 * A ViewGroup that computes itemWidth once at construction, as the screen width less dp2px(65)
 * from the shared ScreenHelper, and keeps an adjustable gap. Measuring is left to ViewGroup's
 * default.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class NineGridlayout extends ViewGroup {
    private int gap = 15;
    private int itemWidth;
    private ScreenHelper screenHelper;

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        screenHelper = ScreenHelper.getInstance(getContext());
        // Computed once from the screen size, so it does not follow later parent size changes.
        itemWidth = screenHelper.getScreenWidth() - screenHelper.dp2px(65);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getGap() {
        return gap;
    }

    /**
     * Only stores the value; nothing here requests a new layout.
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
