package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A centred row of dots, one per page, the current page's dot in the selected colour: what the
 * page indicators share. Each sets its gap, colours and the fewest dots it draws (fewer: nothing).
 */
public class DotIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private final int fewestDrawn;
    private int count;
    private int current;
    private int normalColor;
    private int selectedColor;

    protected DotIndicatorView(Context context, AttributeSet attrs, float gapDp, int fewestDrawn,
                               int normalColor, int selectedColor) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = gapDp * density;
        this.fewestDrawn = fewestDrawn;
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    protected int getDotCount() {
        return count;
    }

    /** Sets the number of dots and the current one, and lays out and draws again. */
    protected void setDots(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    protected void selectDot(int current) {
        this.current = current;
        invalidate();
    }

    protected void setDotColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count < fewestDrawn) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
