package com.pelmevex.app63481.activity.Chat.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

import java.util.ArrayList;
import java.util.List;

/** The key words of a keyword-reply row; tapping one hands its words to the listener. */
public class KeyWordReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told of a tapped key word. */
    public interface OnKeywordClickListener {
        void onKeywordClick(String words);
    }

    private final Context context;
    private final List<KeyWordReplyEntity> data = new ArrayList<>();
    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<KeyWordReplyEntity> words) {
        data.clear();
        data.addAll(words);
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String words = data.get(position).getWords();
        TextView text = (TextView) holder.itemView;
        text.setText(words);
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKeywordClick(words);
            }
        });
    }
}
