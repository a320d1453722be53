/*
 * Lists child categories as rows handled by TextRowAdapter. onBindRow only attaches a click
 * handler, which forwards the tapped row's position to the listener set through
 * setOnItemClickListener.
 */
package com.pelmevex.app63481.classify.adapter;

import android.content.Context;
import android.view.View;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.classify.entity.CategoryDetailEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The child categories of a classified-info category, as {@link TextRowHolder} rows with no footer;
 * a tap reports the row.
 */
public class ClassifyChildAdapter extends TextRowAdapter<CategoryDetailEntity> {

    private OnItemClickListener onItemClickListener;

    public ClassifyChildAdapter(Context context, List<CategoryDetailEntity> categories) {
        // A null list is swapped for an empty one, so the base adapter always holds a list.
        super(context, categories == null ? new ArrayList<>() : categories);
    }

    @Override
    protected void onBindRow(TextRowHolder row, CategoryDetailEntity item, int position) {
        // The listener is read at tap time, so one set after binding still gets taps. The position
        // passed is the one captured when the row was bound.
        row.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
