package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.pai.Pai_WeekorMonthHotEntity;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import java.util.List;

/**
 * The week or month hot posts of pai, over the page's own list; a tap opens the post's page.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class Pai_WeekorMonthHotAdapter extends FooterTextRowAdapter<Pai_WeekorMonthHotEntity.DataEntity> {

    private int uploadFrom;
    private int uploadState;

    public Pai_WeekorMonthHotAdapter(Context context, List<Pai_WeekorMonthHotEntity.DataEntity> data, Handler handler) {
        super(context, data, handler, FooterStates.SHORT, 1);
    }

    @Override
    protected void onBindRow(TextRowHolder row, Pai_WeekorMonthHotEntity.DataEntity item, int position) {
        row.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, PaiDetailActivity.class)
                .putExtra("id", String.valueOf(item.getId()))));
    }

    /** Appends a page of posts at position (the current count). */
    public void addData(List<Pai_WeekorMonthHotEntity.DataEntity> items, int position) {
        data.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    /** Removes every post. */
    public void clearData() {
        replaceData(null);
    }

    /** The upload task state (of the post from the given place) shown in the footer's place while it runs. */
    public void updateUploadState(int from, int state) {
        this.uploadFrom = from;
        this.uploadState = state;
        notifyItemChanged(data.size());
    }
}
