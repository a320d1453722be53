package com.pelmevex.app63481.newforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.wangjing.dbhelper.model.TypesBean;
import java.util.ArrayList;
import java.util.List;

/**
 * The theme types of a forum a post can be filed under; one can be chosen (it is drawn in color) and its id goes to the listener.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class TypesBeanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String[] TITLE_KEYS = {"title", "name", "username", "user_name", "content", "subject", "text"};
    private static final String[] SUB_KEYS = {"desc", "time", "created_at", "dateline", "date", "amount", "num"};

    private final Context context;
    private final List<TypesBean> data;
    private final GetDataListener<Integer> listener;
    private int selected = -1;

    public TypesBeanAdapter(List<TypesBean> types, GetDataListener<Integer> listener) {
        this.context = null;
        this.data = types == null ? new ArrayList<>() : types;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final TypesBean item = data.get(position);
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        itemHolder.title.setText(fields == null ? String.valueOf(item) : firstText(fields, TITLE_KEYS));
        itemHolder.subtitle.setText(fields == null ? "" : firstText(fields, SUB_KEYS));
        itemHolder.title.setTextColor(position == selected ? Color.RED : Color.DKGRAY);
        final int pos = position;
        final int id = fields == null ? 0 : fields.getIntValue("typeid");
        itemHolder.itemView.setOnClickListener(v -> {
            selected = pos;
            notifyDataSetChanged();
            if (listener != null) {
                listener.getData(id);
            }
        });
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

    /** A row: title over a second line, built in code. */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ItemHolder(Context context) {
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
    }
}
