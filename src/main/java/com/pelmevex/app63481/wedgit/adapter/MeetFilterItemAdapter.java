/*
 * Lists one filter's options as centred text rows and highlights at most one of them. setData
 * copies the given options and clears the selection. A tap moves the selected index to the tapped
 * row, redraws the old and new rows and hands the tapped option to the listener.
 */
package com.pelmevex.app63481.wedgit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.my.MakeFriendsData;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one meet filter (e.g. the height ranges) as tappable labels; the tapped option
 * is highlighted and passed to the listener.
 */
public class MeetFilterItemAdapter extends RecyclerView.Adapter<MeetFilterItemAdapter.OptionHolder> {

    /** Told the option that was tapped. */
    public interface OnOptionClickListener {
        void onOptionClick(MakeFriendsData.OptionsEntity option);
    }

    private final Context context;
    private final String filterName;
    private final String filterDesc;
    private final OnOptionClickListener listener;
    /**
     * The adapter's own copy; setData refills it, so the caller's list is not changed.
     */
    private final List<MakeFriendsData.OptionsEntity> options = new ArrayList<>();
    /**
     * The index of the highlighted row, or -1 while none is selected.
     */
    private int selected = -1;

    public MeetFilterItemAdapter(Context context, String filterName, String filterDesc, OnOptionClickListener listener) {
        this.context = context;
        this.filterName = filterName;
        this.filterDesc = filterDesc;
        this.listener = listener;
    }

    /** Replaces the options; null shows none. */
    public void setData(List<MakeFriendsData.OptionsEntity> list) {
        options.clear();
        if (list != null) {
            options.addAll(list);
        }
        // The old index could point past the new options, so the selection starts empty again.
        selected = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OptionHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        MakeFriendsData.OptionsEntity option = options.get(position);
        holder.text.setText(option.getName());
        // The selected row is drawn orange and all other rows dark grey.
        holder.text.setTextColor(position == selected ? Color.rgb(0xFF, 0x66, 0x33) : Color.DKGRAY);
        holder.text.setOnClickListener(v -> {
            int old = selected;
            // The holder's current adapter position is read at click time, not the bound position,
            // because the row may have moved since binding.
            selected = holder.getAdapterPosition();
            // The previous row is redrawn only if there was one. Tapping the selected row again
            // just redraws that same row.
            if (old >= 0) {
                notifyItemChanged(old);
            }
            notifyItemChanged(selected);
            if (listener != null) {
                // Passes the option captured when this row was bound.
                listener.onOptionClick(option);
            }
        });
    }

    static class OptionHolder extends RecyclerView.ViewHolder {
        final TextView text;

        OptionHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }
}
