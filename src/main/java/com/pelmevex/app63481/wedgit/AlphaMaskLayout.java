package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A FrameLayout that can lay a half-transparent dark mask over its content, e.g. while a popup
 * is open above it. A tap on the mask hides it.
 */
public class AlphaMaskLayout extends FrameLayout {

    private final View mask;

    public AlphaMaskLayout(Context context) {
        this(context, null);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask = new View(context);
        mask.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        mask.setVisibility(GONE);
        mask.setOnClickListener(v -> hideMask());
    }

    public void showMask() {
        if (mask.getParent() == null) {
            addView(mask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mask.bringToFront();
        mask.setVisibility(VISIBLE);
    }

    public void hideMask() {
        mask.setVisibility(GONE);
    }

    public void toggleMask() {
        if (isMaskShowing()) {
            hideMask();
        } else {
            showMask();
        }
    }

    public boolean isMaskShowing() {
        return mask.getParent() != null && mask.getVisibility() == VISIBLE;
    }
}
