/*
 * Draws a switch as a rounded track with a white knob at one end, green with the knob on the right
 * when on and grey with the knob on the left when off. A click flips the boolean, redraws and then
 * tells the listener the new state. The setters change the state and redraw without telling the
 * listener.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A switch drawn as a rounded track with a round knob. A tap flips it and tells the listener;
 * setToggleOn/setToggleOff set it from code without telling the listener.
 */
public class ToggleButton extends View {

    /** Told the new state after a tap. */
    public interface OnToggleChangedListener {
        void onToggleChanged(boolean on);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean toggleOn;
    private OnToggleChangedListener listener;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The state flips before the listener is called, so the listener and isToggleOn() both see
        // the new value.
        setOnClickListener(v -> {
            toggleOn = !toggleOn;
            invalidate();
            if (listener != null) {
                listener.onToggleChanged(toggleOn);
            }
        });
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the state from code; no listener is told.
     */
    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float w = getWidth();
        track.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.rgb(0x4C, 0xD9, 0x64) : Color.rgb(0xE5, 0xE5, 0xE5));
        // A corner radius of half the height turns the ends of the track into semicircles.
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        float r = h / 2 - 2;
        // The knob's centre sits h/2 from the nearer end. For example, with w 100 and h 40 it sits
        // at x 20 when off or x 80 when on, with radius 18, leaving a 2px rim of track.
        canvas.drawCircle(toggleOn ? w - h / 2 : h / 2, h / 2, r, paint);
    }
}
