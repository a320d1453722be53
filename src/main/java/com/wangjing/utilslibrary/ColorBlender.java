package com.wangjing.utilslibrary;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Colour helpers: alpha applied to a colour, and the grey (mourning) mode of a whole view tree.
 * The methods are static; {@link #INSTANCE} serves callers written against the Kotlin object.
 */
public class ColorBlender {

    public static final ColorBlender INSTANCE = new ColorBlender();

    private ColorBlender() {
    }

    /** Draws the view (and its children) without saturation, as a hardware layer. */
    public static void setGrey(View view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    /** The colour with its alpha replaced by alpha (0..1). */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int applyAlpha(int color, float alpha) {
        return withAlpha(color, alpha);
    }
}
