package com.qianfanyun.qfui.rlayout;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The corner rounding of the qfui "R" (round) views: clips a view to a rounded rectangle of a
 * radius, or back to its background's outline with 0.
 */
final class RoundClip {

    private RoundClip() {
    }

    /** Rounds the view's corners by radius pixels; 0 gives square corners. */
    static void apply(View view, float radius) {
        if (radius > 0) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        } else {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(false);
        }
        view.invalidateOutline();
    }
}
