package com.pelmevex.app63481.wedgit.behavior;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Hides a bar (a top header by default, or a bottom bar with {@link #setGravity(int)}) while the
 * list under it is scrolled up and brings it back when scrolled down, by sliding it out of view.
 * Built with {@link #attach(View)} / {@link #from(View)}, which set it as the view's behavior in
 * its CoordinatorLayout, then configured with the chained setters.
 */
public class CommonBehavior extends CoordinatorLayout.Behavior<View> {

    private final View view;
    private int gravity = Gravity.TOP;
    private boolean inChannel;
    private int minHeight;
    private int maxHeight;
    private int threshold;
    private int duration = 300;
    private Interpolator interpolator;
    private boolean hidden;
    private int scrolled;

    private CommonBehavior(View view) {
        this.view = view;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) params).setBehavior(this);
        }
    }

    /** Creates the behavior of the view and sets it in the view's CoordinatorLayout params. */
    public static CommonBehavior attach(View view) {
        return new CommonBehavior(view);
    }

    /** Same as {@link #attach(View)}. */
    public static CommonBehavior from(View view) {
        return new CommonBehavior(view);
    }

    /** Gravity.TOP slides the view up to hide it, Gravity.BOTTOM slides it down. */
    public CommonBehavior setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Inside a channel page the view stays shown. */
    public CommonBehavior setInChannel(boolean inChannel) {
        this.inChannel = inChannel;
        return this;
    }

    /** Scroll distance (dp) before the view hides. */
    public CommonBehavior setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        return this;
    }

    /** Largest distance (dp) the view slides; 0 slides it by its own height. */
    public CommonBehavior setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /** Same as {@link #setMinHeight(int)}. */
    public CommonBehavior setThreshold(int threshold) {
        this.threshold = threshold;
        return this;
    }

    public CommonBehavior setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public CommonBehavior setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /** Slides the view back into place. */
    public void show() {
        hidden = false;
        scrolled = 0;
        animateTo(0);
    }

    /** Slides the view out of sight. */
    public void hide() {
        if (inChannel) {
            return;
        }
        hidden = true;
        int distance = maxHeight > 0 ? dp(maxHeight) : view.getHeight();
        animateTo(gravity == Gravity.BOTTOM ? distance : -distance);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View directTarget,
                                       @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        if ((dy > 0) != (scrolled > 0)) {
            scrolled = 0;
        }
        scrolled += dy;
        int limit = dp(Math.max(minHeight, threshold));
        if (scrolled > limit && !hidden) {
            hide();
        } else if (scrolled < -limit && hidden) {
            show();
        }
    }

    private void animateTo(float translationY) {
        view.animate().cancel();
        view.animate().translationY(translationY).setDuration(duration).setInterpolator(interpolator).start();
    }

    private int dp(int value) {
        return (int) (value * view.getResources().getDisplayMetrics().density);
    }
}
