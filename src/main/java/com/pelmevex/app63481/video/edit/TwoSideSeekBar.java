package com.pelmevex.app63481.video.edit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The crop bar laid over a video's row of frame thumbnails: a left and a right handle mark the part
 * to keep. The bar is as wide as the default total duration (10 s), one thumbnail cell a second;
 * getCropTime is the time between the handles (at most the video's length). While the video plays
 * the part, a line runs from the left handle to the right one.
 */
public class TwoSideSeekBar extends View {

    /** Told about handle drags. */
    public interface OnVideoStateChangeListener {
        void onRangeChanged(float leftOffset, float rightOffset);

        void onDragStart();

        void onDragEnd();
    }

    private static final int DEFAULT_TOTAL_DURATION = 10;
    private static final int DURATION_PER_GRID = 1000;
    private static final int GRID_COUNT = 10;
    private static final float HANDLE_WIDTH = 24f;
    private static final float TOUCH_SLOP = 60f;

    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint progressPaint = new Paint();
    private float left = -1;
    private float right = -1;
    private float progressX = -1;
    private int totalDuration = DEFAULT_TOTAL_DURATION;
    private int dragging;
    private ValueAnimator progressAnimator;
    private OnVideoStateChangeListener listener;

    public TwoSideSeekBar(Context context) {
        this(context, null);
    }

    public TwoSideSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x99000000);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(4f);
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        this.listener = listener;
    }

    /** The video's length in seconds; the right handle cannot go past it. */
    public void setTotalDuration(int seconds) {
        totalDuration = Math.max(1, seconds);
        right = Math.min(right < 0 ? getWidth() : right, maxRight());
        invalidate();
    }

    /** The width covered by the default total duration, in seconds. */
    public int getmDefaultTotalDuration() {
        return DEFAULT_TOTAL_DURATION;
    }

    /** Milliseconds of video per thumbnail cell. */
    public int getDurationPerGrid() {
        return DURATION_PER_GRID;
    }

    /** Width of one thumbnail cell. */
    public int getSingleWidth() {
        return Math.max(1, getMeasuredWidth() / GRID_COUNT);
    }

    /** Height of one thumbnail cell. */
    public int getSingleHeight() {
        return Math.max(1, getMeasuredHeight());
    }

    /** Milliseconds between the handles. */
    public long getCropTime() {
        if (getWidth() == 0) {
            return (long) Math.min(DEFAULT_TOTAL_DURATION, totalDuration) * 1000L;
        }
        long time = (long) ((right - left) / getWidth() * DEFAULT_TOTAL_DURATION * 1000f);
        return Math.min(time, totalDuration * 1000L);
    }

    /** Runs the progress line over the kept part, again and again. */
    public void startProgress() {
        stopProgress();
        progressAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(1L, getCropTime()));
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.addUpdateListener(animation -> {
            progressX = left + (right - left) * (float) animation.getAnimatedValue();
            invalidate();
        });
        progressAnimator.start();
    }

    public void stopProgress() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
            progressAnimator = null;
        }
        progressX = -1;
        invalidate();
    }

    /** Stops the progress line and forgets the listener. */
    public void release() {
        stopProgress();
        listener = null;
    }

    private float maxRight() {
        return getWidth() * Math.min(1f, totalDuration / (float) DEFAULT_TOTAL_DURATION);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        left = 0;
        right = maxRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, left, getHeight(), shadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(left, 0, left + HANDLE_WIDTH, getHeight(), handlePaint);
        canvas.drawRect(right - HANDLE_WIDTH, 0, right, getHeight(), handlePaint);
        if (progressX >= 0) {
            canvas.drawLine(progressX, 0, progressX, getHeight(), progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float minGap = getWidth() / (float) GRID_COUNT;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = Math.abs(x - left) < TOUCH_SLOP ? 1 : Math.abs(x - right) < TOUCH_SLOP ? 2 : 0;
                if (dragging != 0 && listener != null) {
                    listener.onDragStart();
                }
                return dragging != 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    left = Math.max(0, Math.min(x, right - minGap));
                } else if (dragging == 2) {
                    right = Math.min(maxRight(), Math.max(x, left + minGap));
                }
                invalidate();
                if (listener != null) {
                    listener.onRangeChanged(left, right);
                }
                return true;
            default:
                if (dragging != 0 && listener != null) {
                    listener.onDragEnd();
                }
                dragging = 0;
                return true;
        }
    }
}
