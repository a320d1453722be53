package com.pelmevex.app63481.fragment.adapter.column;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.ArrayList;

/**
 * The topics of a home topic column: the feed items of each loaded page; a tap opens the topic's link.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state.
 */
public class ColumnTopicAdapter extends FooterTextRowAdapter<ModuleItemEntity> {

    public ColumnTopicAdapter(Context context) {
        super(context, new ArrayList<>(), null, FooterStates.LONG, 1104);
    }

    @Override
    protected void onBindRow(TextRowHolder row, ModuleItemEntity item, int position) {
        openLinkOnTap(row, item);
    }

    /** Replaces the topics with the feed of a first page. */
    public void setData(ModuleDataEntity.DataEntity page) {
        data.clear();
        addData(page);
    }

    /** Appends the feed of a page. */
    public void addData(ModuleDataEntity.DataEntity page) {
        if (page != null && page.getFeed() != null) {
            data.addAll(page.getFeed());
        }
        notifyDataSetChanged();
    }
}
