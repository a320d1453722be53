package com.pelmevex.app63481.newforum.adapter;

import android.graphics.Color;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.wangjing.dbhelper.model.TypesBean;
import java.util.ArrayList;
import java.util.List;

/**
 * The theme types of a forum a post can be filed under, as {@link TextRowHolder} rows with no
 * footer; one can be chosen (it is drawn in color) and its id goes to the listener.
 */
public class TypesBeanAdapter extends TextRowAdapter<TypesBean> {

    private final GetDataListener<Integer> listener;
    private int selected = -1;

    public TypesBeanAdapter(List<TypesBean> types, GetDataListener<Integer> listener) {
        super(null, types == null ? new ArrayList<>() : types);
        this.listener = listener;
    }

    @Override
    protected void onBindRow(TextRowHolder row, TypesBean item, int position) {
        row.title.setTextColor(position == selected ? Color.RED : Color.DKGRAY);
        final int id = item == null ? 0 : item.getTypeid();
        row.itemView.setOnClickListener(v -> {
            selected = position;
            notifyDataSetChanged();
            if (listener != null) {
                listener.getData(id);
            }
        });
    }
}
