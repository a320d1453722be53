/*
 * Shows each greeting's text as a padded row with a fixed text size and colour. setData replaces
 * the listener and the greetings and redraws the list. Tapping a row passes that greeting's id to
 * the listener, if one is set.
 */
package com.pelmevex.app63481.wedgit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.entity.pai.PaiHiEntity;
import com.pelmevex.app63481.util.DisplayUtils;

import java.util.List;

/**
 * List of the greeting texts in the greeting dialog, one row each. A tap hands the greeting's
 * text id to the {@link OnGreetClickListener}.
 */
public class PaiGreetAdpater extends RecyclerView.Adapter<PaiGreetAdpater.GreetViewHolder> {

    /** Hears the greeting picked in the list. */
    public interface OnGreetClickListener {
        void onGreetClick(int position);
    }

    private final Context context;
    /**
     * The list given to the constructor is kept and changed in place, so setData clears and
     * refills the caller's own list.
     */
    private final List<PaiHiEntity.PaiHiData> list;
    private OnGreetClickListener listener;

    public PaiGreetAdpater(Context context, List<PaiHiEntity.PaiHiData> list) {
        this.context = context;
        this.list = list;
    }

    /** Replaces the greetings and the click listener. */
    public void setData(OnGreetClickListener listener, List<PaiHiEntity.PaiHiData> data) {
        this.listener = listener;
        // When the same list is passed back, it is left as is, because clearing it would also wipe
        // the data to copy. The redraw still happens.
        if (data != list) {
            list.clear();
            if (data != null) {
                // Null data leaves the list empty.
                list.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GreetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // The rows are 16dp from the sides and 12dp from the top and bottom.
        int padH = DisplayUtils.dp2px(context, 16);
        int padV = DisplayUtils.dp2px(context, 12);
        view.setPadding(padH, padV, padH, padV);
        view.setTextSize(14);
        view.setTextColor(Color.parseColor("#333333"));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GreetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GreetViewHolder holder, int position) {
        PaiHiEntity.PaiHiData data = list.get(position);
        holder.textView.setText(data.getText());
        // The listener is read at click time, so a listener given later through setData applies to
        // rows already bound.
        holder.textView.setOnClickListener(v -> {
            if (listener != null) {
                // The greeting's id, not its row index, is what goes in as the position argument.
                listener.onGreetClick(data.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class GreetViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        GreetViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
