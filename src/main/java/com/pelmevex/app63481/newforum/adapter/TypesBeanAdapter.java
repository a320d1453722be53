package com.pelmevex.app63481.newforum.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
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
        return new TextRowHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextRowHolder itemHolder = (TextRowHolder) holder;
        final TypesBean item = data.get(position);
        itemHolder.bind(item);
        itemHolder.title.setTextColor(position == selected ? Color.RED : Color.DKGRAY);
        final int pos = position;
        final int id = item == null ? 0 : item.getTypeid();
        itemHolder.itemView.setOnClickListener(v -> {
            selected = pos;
            notifyDataSetChanged();
            if (listener != null) {
                listener.getData(id);
            }
        });
    }
}
