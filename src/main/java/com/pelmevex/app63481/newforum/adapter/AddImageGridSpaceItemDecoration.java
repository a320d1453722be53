/*
 * Adds gaps between the tiles of the four-column image grid: every tile gets a bottom gap, and
 * every tile except the last in each row gets a right gap.
 */
package com.pelmevex.app63481.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wangjing.utilslibrary.DensityUtils;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public AddImageGridSpaceItemDecoration(Context context, int space) {
        this.space = DensityUtils.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The 1-based position makes each row end a multiple of 4: adapter position 3 becomes 4,
        // so its right gap is 0.
        int position = parent.getChildAdapterPosition(view) + 1;
        // no right spacing on the last item of each row of four
        if ((position) % 4 == 0) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;
    }
}
