package com.pelmevex.app63481.activity.adapter;

import android.content.Context;

import java.util.List;
import java.util.function.Consumer;

/**
 * A list of text rows (see {@link TextRowHolder}) whose tap hands the row's item to the page.
 */
public class TappableRowAdapter<T> extends TextRowAdapter<T> {

    private final Consumer<T> onTap;

    public TappableRowAdapter(Context context, Consumer<T> onTap) {
        super(context);
        this.onTap = onTap;
    }

    @Override
    protected void onBindRow(TextRowHolder row, T item, int position) {
        row.itemView.setOnClickListener(v -> onTap.accept(item));
    }

    /** Adds a page of items after the others. */
    public void addData(List<T> items) {
        appendData(items);
    }

    /** Takes the item's row away. */
    public void remove(T item) {
        int index = data.indexOf(item);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    public List<T> getData() {
        return data;
    }
}
