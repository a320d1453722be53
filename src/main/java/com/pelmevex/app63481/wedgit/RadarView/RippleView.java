/*
 * Draws three white rings that spread out from the view's centre and fade as they grow. The
 * largest ring's radius is half the smaller side of the view. Each frame moves a shared phase
 * forward and asks for the next frame, so the rings keep moving as long as the view is drawn.
 */
package com.pelmevex.app63481.wedgit.RadarView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The radar screen's ripple: rings that keep spreading out from the centre and fade.
 */
public class RippleView extends View {

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float phase;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 3; i++) {
            // The offsets of 0, 1/3 and 2/3 keep the rings evenly spaced. For example, a phase of
            // 0.8 gives f values of 0.8, 0.133 and 0.467, so one ring has wrapped back to the
            // centre.
            float f = (phase + i / 3f) % 1f;
            // Alpha falls from 255 at the centre to 0 at the full radius, so each ring fades out
            // before it wraps.
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
        // A step of 0.01 per frame makes one full cycle take 100 frames.
        phase = (phase + 0.01f) % 1f;
        postInvalidateOnAnimation();
    }
}
