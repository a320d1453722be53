/*
 * Draws grid dividers between the cells of a RecyclerView. getItemOffsets reserves width pixels to
 * the right of and below each cell that needs a line, and onDraw paints the lines into that space.
 * Both use the same two position tests, so a cell's gaps and its lines match. The tests treat
 * every item as one column wide.
 */
package com.pelmevex.app63481.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Inner lines of a grid of spanCount columns: a line right of every cell but the last in its row,
 * and a line under every cell but those of the last row, so the grid has no outer border.
 */
public class CustomGridDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int spanCount;

    public CustomGridDivider(int color, int width, int spanCount) {
        paint.setColor(color);
        // At least 1 pixel, so a zero or negative width still reserves space and draws a line.
        this.width = Math.max(1, width);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, isLastInRow(position) ? 0 : width, isInLastRow(position, parent) ? 0 : width);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isLastInRow(position)) {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
            }
            if (!isInLastRow(position, parent)) {
                // The bottom line runs width past the cell's right edge to fill the corner where
                // it meets that cell's right-hand line.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight() + width, child.getBottom() + width, paint);
            }
        }
    }

    private boolean isLastInRow(int position) {
        return (position + 1) % spanCount == 0;
    }

    private boolean isInLastRow(int position, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Start index of the last row. With 7 items and spanCount 3, 7 % 3 = 1, so the start is 6.
        // With 6 items it is 6 - 3 = 3. With no adapter the count is 0 and the start is
        // -spanCount, so every position counts as in the last row.
        int lastRowStart = count - (count % spanCount == 0 ? spanCount : count % spanCount);
        return position >= lastRowStart;
    }
}
