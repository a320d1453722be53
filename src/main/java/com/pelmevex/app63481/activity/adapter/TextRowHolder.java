package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A list row built in code: a title over a second line, both read from the item's fields (those
 * of its "data" object where it has one).
 */
public class TextRowHolder extends RecyclerView.ViewHolder {

    private static final String[] TITLE_KEYS = {"title", "name", "username", "user_name", "content", "subject", "text"};
    private static final String[] SUB_KEYS = {"desc", "time", "created_at", "dateline", "date", "amount", "num"};

    public final TextView title;
    public final TextView subtitle;

    public TextRowHolder(Context context) {
        super(new LinearLayout(context));
        LinearLayout row = (LinearLayout) itemView;
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        subtitle = new TextView(context);
        row.addView(title);
        row.addView(subtitle);
    }

    /** Shows the item: the first of its title fields that is set, and under it the first of its others. */
    public void bind(Object item) {
        JSONObject fields = fieldsOf(item);
        title.setText(fields == null ? String.valueOf(item) : firstText(fields, TITLE_KEYS));
        subtitle.setText(fields == null ? "" : firstText(fields, SUB_KEYS));
    }

    /** The item's fields (those of its "data" object where it has one), null where it has none. */
    public static JSONObject fieldsOf(Object item) {
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        return fields;
    }

    private static String firstText(JSONObject fields, String[] keys) {
        for (String key : keys) {
            String value = fields.getString(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }
}
