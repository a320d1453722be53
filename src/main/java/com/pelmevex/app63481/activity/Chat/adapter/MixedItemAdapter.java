/*
 * Shows each entry as a title whose tap opens the entry's direct link through
 * ActivityLauncher.openUrl. ItemDivider is a RecyclerView decoration that reserves one pixel under
 * every row and paints a light grey line into that gap, so the two methods must agree on the
 * one-pixel height.
 */
package com.pelmevex.app63481.activity.Chat.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.adapter.PlainTextAdapter;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfanyun.base.entity.chat.ServicePushMixedEntity;

/** The entries after the first of a mixed service push row: a title each, opening its link on a tap. */
public class MixedItemAdapter extends PlainTextAdapter<ServicePushMixedEntity> {

    public MixedItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(TextView title, ServicePushMixedEntity entry) {
        title.setText(entry.getTitle());
        // The listener captures this entry, so when a recycled view is bound again the listener is
        // replaced and a tap opens the newly bound entry's link.
        title.setOnClickListener(v -> ActivityLauncher.openUrl(context, entry.getDirect(), false));
    }

    /** A one-pixel grey line under each entry. */
    public static class ItemDivider extends RecyclerView.ItemDecoration {

        private final Paint paint = new Paint();

        public ItemDivider(Context context) {
            // The colour is set once here and the same Paint is reused for every line drawn.
            paint.setColor(Color.parseColor("#EEEEEE"));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            // Only the bottom gets an offset, and it is the one pixel that onDraw fills; without
            // it the line would be drawn over the top of the next row.
            outRect.set(0, 0, 0, 1);
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Only the children attached at the time of drawing are visited, so rows scrolled out
            // of view get no line.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // The rectangle runs from the child's bottom to one pixel below it, which is
                // exactly the gap reserved by getItemOffsets.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
