package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.home.HomeHotEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The hot threads of the home page, over the page's own list; a tap opens the thread's link.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class HomeHotAdapter extends FooterTextRowAdapter<HomeHotEntity.DataEntity> {

    /** data may be null (HomeHotFragment hands over a list it never creates): the adapter then keeps its own. */
    public HomeHotAdapter(Context context, List<HomeHotEntity.DataEntity> data, Handler handler) {
        super(context, data == null ? new ArrayList<>() : data, handler, FooterStates.SHORT, 1);
    }

    @Override
    protected void onBindRow(TextRowHolder row, HomeHotEntity.DataEntity item, int position) {
        openLinkOnTap(row, item);
    }

    /** Appends a page of threads at position (the current count). */
    public void addData(List<HomeHotEntity.DataEntity> items, int position) {
        data.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    /** Removes every thread. */
    public void clear() {
        replaceData(null);
    }
}
