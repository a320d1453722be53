package com.pelmevex.app63481.activity.Chat.adapter;

import android.content.Context;
import android.widget.TextView;

import com.pelmevex.app63481.activity.adapter.PlainTextAdapter;

/** The lines of a service push template row, one text per line. */
public class TemplateItemAdapter extends PlainTextAdapter<String> {

    public TemplateItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(TextView row, String line) {
        row.setText(line);
    }
}
