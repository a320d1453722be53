/*
 * Draws a progress ring. setProgress clamps and stores the value. onDraw paints a grey full
 * circle, then a white arc over it whose sweep is progress as a share of max, starting at the top
 * and running clockwise.
 */
package com.pelmevex.app63481.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A ring that fills clockwise with a progress from 0 to max, e.g. the saving progress of a video.
 */
public class CircleProgressView extends View {

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int max = 100;

    public void setProgress(int progress) {
        // Clamped to the range 0 to max. setMax does not re-clamp a progress set earlier.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        // The oval is inset by half the stroke so the ring stays inside the view. A 100 px view
        // gets a 10 px stroke and an oval from 5 to 95.
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setColor(Color.GRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // -90 degrees is the top; a progress of 25 out of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
    }
}
