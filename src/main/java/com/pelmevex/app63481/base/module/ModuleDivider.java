package com.pelmevex.app63481.base.module;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Separates the modules of a module feed: below the last row of every module but the last one it
 * leaves a 10dp grey gap.
 */
public class ModuleDivider extends RecyclerView.ItemDecoration {

    private final List<QfModuleAdapter> modules;
    private final int height;
    private final Paint paint = new Paint();

    public ModuleDivider(Context context, List<QfModuleAdapter> modules) {
        this.modules = modules;
        this.height = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(Color.parseColor("#F7F7F7"));
    }

    /** True when the feed position is the last row of a module that is not the last module. */
    private boolean endsModule(int position) {
        int end = 0;
        for (int i = 0; i < modules.size() - 1; i++) {
            end += modules.get(i).getItemCount();
            if (position == end - 1) {
                return true;
            }
            if (position < end) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && endsModule(position) ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && endsModule(position)) {
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
            }
        }
    }
}
