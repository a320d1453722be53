/*
 * Draws a small tag, white text centred on a rounded box in a parsed colour. The constructor fixes
 * density and a 10dp text size, then setTextAndColor sets the text and box colour and invalidates.
 * The intrinsic size is the text width plus 8dp by a fixed 16dp. Alpha and colour filter apply to
 * both paints.
 */
package app.base.core.widget.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A small tag: the text in white on a rounded box of the tag's colour ("#RRGGBB").
 */
public class TextTagDrawable extends Drawable {

    private final float density;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextTagDrawable(Context context, String text, String color) {
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        setTextAndColor(text, color);
    }

    public void setTextAndColor(String text, String color) {
        // Null text becomes "", so measureText and drawText never get null.
        this.text = text == null ? "" : text;
        int parsed;
        try {
            parsed = Color.parseColor(color);
        } catch (RuntimeException e) {
            // A colour parseColor rejects, null included, falls back to the fixed default.
            parsed = Color.parseColor("#FF6666");
        }
        boxPaint.setColor(parsed);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Adds 4dp of padding on each side; with density 2 and a 30px text, the width is 30 + 16 =
        // 46.
        return (int) (textPaint.measureText(text) + 8 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (16 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF box = new RectF(getBounds());
        canvas.drawRoundRect(box, 2 * density, 2 * density, boxPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float x = box.centerX() - textPaint.measureText(text) / 2;
        // Ascent is negative, so subtracting half of ascent plus descent puts the baseline where
        // the glyphs sit centred on the box.
        float y = box.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        boxPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        boxPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
