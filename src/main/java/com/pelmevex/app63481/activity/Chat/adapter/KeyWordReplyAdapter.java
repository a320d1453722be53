package com.pelmevex.app63481.activity.Chat.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelmevex.app63481.activity.adapter.PlainTextAdapter;
import com.qianfanyun.base.entity.chat.KeyWordReplyEntity;

/** The key words of a keyword-reply row; tapping one hands its words to the listener. */
public class KeyWordReplyAdapter extends PlainTextAdapter<KeyWordReplyEntity> {

    /** Told of a tapped key word. */
    public interface OnKeywordClickListener {
        void onKeywordClick(String words);
    }

    private OnKeywordClickListener listener;

    public KeyWordReplyAdapter(Context context) {
        super(context);
    }

    public void setOnKeywordClickListener(OnKeywordClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(TextView text, KeyWordReplyEntity entry) {
        String words = entry.getWords();
        text.setText(words);
        text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKeywordClick(words);
            }
        });
    }
}
