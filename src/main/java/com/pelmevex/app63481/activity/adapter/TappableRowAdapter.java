package com.pelmevex.app63481.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

    /** Makes the screen's content the title over a list of these rows. */
    public void showAsScreen(Activity screen, String title) {
        LinearLayout root = new LinearLayout(screen);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(screen);
        titleView.setText(title);
        RecyclerView recyclerView = new RecyclerView(screen);
        recyclerView.setLayoutManager(new LinearLayoutManager(screen));
        recyclerView.setAdapter(this);
        root.addView(titleView);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        screen.setContentView(root);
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
