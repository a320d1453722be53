/*
 * Image span that centres its drawable vertically in the line. getSize reshapes the font metrics
 * around the drawable's height, and draw offsets the drawable to the middle of the line's
 * top-to-bottom band.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Context context, int drawableRes) {
        super(context, drawableRes);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // image to draw
        Drawable b = getDrawable();
        canvas.save();
        // For example, top 0, bottom 60 and a drawable 40px high give an offset of 10.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    //此处为核心步骤，获取绘制条目的宽高信息
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            //获取文本绘制范围
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // For example, a 40px font and a 60px drawable give an ascent of -50 and a descent of
            // 10, which makes a 60px line.
            int centerY = drHeight / 2 + fontHeight / 2;
            fm.ascent = -centerY;
            fm.top = fm.ascent;
            fm.bottom = drHeight / 2 - fontHeight / 2;
            fm.descent = fm.bottom;
        }
        // The reported width is the right edge of the drawable's bounds.
        return rect.right;
    }
}
