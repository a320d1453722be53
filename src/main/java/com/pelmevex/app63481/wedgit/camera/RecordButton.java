/*
 * Draws a round button sized by the smaller side of the view, and redraws it on each
 * drawable-state change so the inner circle shrinks while pressed.
 */
package com.pelmevex.app63481.wedgit.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The camera's shutter / record button: a white ring around a filled circle, the circle a little
 * smaller while pressed.
 */
public class RecordButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable so that touches set the pressed state that onDraw reads.
        setClickable(true);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws at once, or the pressed size would wait for some other invalidate.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float ring = radius * 0.12f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(Color.WHITE);
        // The stroke straddles its path, so drawing at radius minus half the ring keeps it inside
        // the view: a 100x80 view gives radius 40, ring 4.8 and path radius 37.6.
        canvas.drawCircle(cx, cy, radius - ring / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#FF4A4A"));
        canvas.drawCircle(cx, cy, (radius - ring) * (isPressed() ? 0.7f : 0.85f), paint);
    }
}
