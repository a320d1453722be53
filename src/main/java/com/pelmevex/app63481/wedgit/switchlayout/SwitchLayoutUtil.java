package com.pelmevex.app63481.wedgit.switchlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Page switch animations on an activity's content: switchIn slides it in from the right,
 * switchOut slides it out to the right. With finishWhenDone the activity is finished once the
 * animation ends. clear() stops the animations still running.
 */
public final class SwitchLayoutUtil {

    private static final long DURATION = 300L;

    private static final List<Animator> running = new ArrayList<>();

    private SwitchLayoutUtil() {
    }

    /**
     * @param interpolator the curve of the slide; null for a decelerating one
     */
    public static void switchIn(Activity activity, boolean finishWhenDone, Interpolator interpolator) {
        View content = activity.findViewById(android.R.id.content);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        start(activity, ObjectAnimator.ofFloat(content, View.TRANSLATION_X, width, 0f), finishWhenDone, interpolator);
    }

    public static void switchOut(Activity activity, boolean finishWhenDone, Interpolator interpolator) {
        View content = activity.findViewById(android.R.id.content);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        start(activity, ObjectAnimator.ofFloat(content, View.TRANSLATION_X, 0f, width), finishWhenDone, interpolator);
    }

    /** Cancels the running animations (an activity is going away). */
    public static void clear() {
        List<Animator> animators = new ArrayList<>(running);
        running.clear();
        for (Animator animator : animators) {
            animator.removeAllListeners();
            animator.cancel();
        }
    }

    private static void start(Activity activity, ObjectAnimator animator, boolean finishWhenDone, Interpolator interpolator) {
        animator.setDuration(DURATION);
        animator.setInterpolator(interpolator != null ? interpolator : new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                running.remove(animation);
                if (finishWhenDone && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        });
        running.add(animator);
        animator.start();
    }
}
