/*
 * Draws an image span whose Drawable is fetched once and then kept through a weak reference, and
 * places it vertically according to the span's alignment mode.
 */
package com.pelmevex.app63481.wedgit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

// 缓存Drawable的ImageSpan
public class CachedDrawableSpan extends ImageSpan {
    public static final int ALIGN_CENTER = 2;
    public static final int ALIGN_TOP = 3;

    public CachedDrawableSpan(Drawable b) {
        super(b);
    }

    public CachedDrawableSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    public WeakReference<Drawable> cachedDrawable;

    /**
     * Reuses the remembered Drawable while it is still reachable; on the first call, or once it
     * has been collected, getDrawable is called again and the reference is replaced.
     */
    public final Drawable getCachedDrawable() {
        Drawable d = cachedDrawable != null ? cachedDrawable.get() : null;
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<Drawable>(d);
        }
        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();

        // The drawable starts bottom-aligned: with a line bottom of 100 and drawable bounds bottom
        // of 40, transY is 60. Baseline alignment then lifts it by the descent, so a descent of 8
        // gives 52. ALIGN_CENTER instead adds the negative ascent.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            transY += paint.getFontMetricsInt().ascent;
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }
}
