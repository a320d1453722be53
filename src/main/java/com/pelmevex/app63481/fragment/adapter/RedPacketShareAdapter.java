package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.os.Handler;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import com.qianfanyun.base.entity.packet.RedPacketShareEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The share records of a red packet; setData also says which of the two lists (type 1 or 2) is shown.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class RedPacketShareAdapter extends FooterTextRowAdapter<Object> {

    private int type;

    public RedPacketShareAdapter(Context context, Handler handler) {
        super(context, new ArrayList<>(), handler, FooterStates.LONG, 1104);
    }

    /** Replaces the records with a first page of the given type. */
    public void setData(int type, RedPacketShareEntity.DataBean page) {
        this.type = type;
        data.clear();
        if (page != null && page.getList() != null) {
            data.addAll(page.getList());
        }
        notifyDataSetChanged();
    }

    /** Appends a page of records. */
    public void addData(List<?> records) {
        if (records != null) {
            data.addAll(records);
            notifyDataSetChanged();
        }
    }
}
