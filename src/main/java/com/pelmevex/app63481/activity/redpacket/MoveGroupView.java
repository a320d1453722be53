package com.pelmevex.app63481.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Drags the body of the reward red packet page up and down over its header. With story pages
 * (mode 2) the body moves between opened (in place, the story banner fully shown) and closed
 * (moved up by 0.3 of the screen width, the cover shown); a drag or openView/closeView moves it,
 * and the {@link ViewStateListener} hears the progress. Modes 0 and 1 only place the body at the
 * given offset and do not move.
 */
public class MoveGroupView extends FrameLayout {

    /** Hears the body open, close, move and the progress of its way (0 opened, 1 closed). */
    public interface ViewStateListener {
        void open();

        void close();

        void onProgress(float s);

        void onMoving();
    }

    private static final int MODE_STORY = 2;

    private final int touchSlop;
    private View target;
    private int mode;
    private float closedOffset;
    private boolean opened;
    private ViewStateListener listener;
    private float downY;
    private float startTranslation;
    private boolean dragging;
    private ValueAnimator animator;

    public MoveGroupView(Context context) {
        this(context, null);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sets the view to move. Mode 2 (stories) starts opened and can move; modes 0 and 1 put the
     * target at offset and keep it there.
     */
    public void setup(View target, int mode, int offset) {
        this.target = target;
        this.mode = mode;
        if (mode == MODE_STORY) {
            closedOffset = -getResources().getDisplayMetrics().widthPixels * 0.3f;
            opened = true;
            target.setTranslationY(0);
        } else {
            closedOffset = offset;
            opened = false;
            target.setTranslationY(offset);
        }
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openView() {
        if (canMove()) {
            animateTo(0);
        }
    }

    public void closeView() {
        if (canMove()) {
            animateTo(closedOffset);
        }
    }

    private boolean canMove() {
        return target != null && mode == MODE_STORY;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canMove()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                startTranslation = target.getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    if (animator != null) {
                        animator.cancel();
                    }
                    if (listener != null) {
                        listener.onMoving();
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canMove()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                startTranslation = target.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    if (animator != null) {
                        animator.cancel();
                    }
                    if (listener != null) {
                        listener.onMoving();
                    }
                }
                if (dragging) {
                    moveTo(startTranslation + event.getRawY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past half way the body snaps to the nearer end.
                    animateTo(progress() < 0.5f ? 0 : closedOffset);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float progress() {
        return closedOffset == 0 ? 0 : target.getTranslationY() / closedOffset;
    }

    private void moveTo(float translation) {
        float min = Math.min(0, closedOffset);
        float max = Math.max(0, closedOffset);
        target.setTranslationY(Math.max(min, Math.min(max, translation)));
        if (listener != null) {
            listener.onProgress(progress());
        }
    }

    private void animateTo(final float end) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(target.getTranslationY(), end);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (cancelled) {
                    return;
                }
                opened = end == 0;
                if (listener != null) {
                    if (opened) {
                        listener.open();
                    } else {
                        listener.close();
                    }
                }
            }
        });
        animator.start();
    }
}
