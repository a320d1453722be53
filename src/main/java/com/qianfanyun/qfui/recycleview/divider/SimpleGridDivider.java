/*
 * getItemOffsets reserves the gaps and onDraw paints into them, and both pick a cell's column as
 * its adapter position modulo spanCount. Lines therefore line up only when each item fills one
 * span and items run row by row.
 */
package com.qianfanyun.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Thin lines between the cells of a grid of spanCount columns: a line right of every cell but the
 * last in its row, and a line under every cell.
 */
public class SimpleGridDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int spanCount;

    public SimpleGridDivider(int color, int width, int spanCount) {
        paint.setColor(color);
        // A width of 0 or below still gives 1-pixel lines.
        this.width = Math.max(1, width);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 3, positions 2, 5 and 8 end their rows and get no right gap. Position 4
        // gives 5 % 3 = 2, so it keeps one.
        boolean lastInRow = (position + 1) % spanCount == 0;
        outRect.set(0, 0, lastInRow ? 0 : width, width);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if ((position + 1) % spanCount != 0) {
                // The vertical line runs width past the child's bottom, so it also fills the
                // corner where it meets the line below.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom() + width, paint);
            }
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + width, paint);
        }
    }
}
