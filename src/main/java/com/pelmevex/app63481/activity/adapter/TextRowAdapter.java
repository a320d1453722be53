package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.util.JumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items shown as {@link TextRowHolder} rows (title over a second line, read from the
 * item's fields), with no footer (see {@link FooterTextRowAdapter} for one with); the subclass may
 * add to a row in {@link #onBindRow}.
 */
public abstract class TextRowAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    protected final List<T> data;

    protected TextRowAdapter(Context context) {
        this(context, new ArrayList<>());
    }

    /** Shows the given list itself: what its owner adds to it shows at the next notify. */
    protected TextRowAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextRowHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextRowHolder row = (TextRowHolder) holder;
        T item = data.get(position);
        row.bind(item);
        onBindRow(row, item, position);
    }

    /** Runs after the row shows the item. */
    protected void onBindRow(TextRowHolder row, T item, int position) {
    }

    /** A tap on the row opens the item's link (its "direct" field); a row without one opens nothing. */
    protected void openLinkOnTap(TextRowHolder row, T item) {
        com.alibaba.fastjson.JSONObject fields = TextRowHolder.fieldsOf(item);
        final String direct = fields == null ? null : fields.getString("direct");
        row.itemView.setOnClickListener(direct == null || direct.isEmpty() ? null : v -> JumpUtil.jump(context, direct, 0));
    }

    /** Adds the items after the others and shows them. */
    protected void appendData(List<T> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** Replaces the items (none for null) and shows them. */
    protected void replaceData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }
}
