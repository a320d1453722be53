package com.pelmevex.app63481.activity.Chat.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.qianfanyun.base.entity.PoisEntity;
import java.util.List;

/**
 * The places found by an address search; the keyword searched is kept with them. A tap reports the row.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class MapSeachAdapter extends TextRowAdapter<PoisEntity> {

    private String keyword;
    private OnItemClickListener onItemClickListener;

    public MapSeachAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindRow(TextRowHolder row, PoisEntity item, int position) {
        final int pos = position;
        row.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos);
            }
        });
    }

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Replaces the places with the results of a search for keyword. */
    public void setData(List<PoisEntity> places, String keyword) {
        this.keyword = keyword;
        replaceData(places);
    }

    public List<PoisEntity> getData() {
        return data;
    }

    /** Removes every place. */
    public void clearData() {
        replaceData(null);
    }
}
