/*
 * Tracks which goods rows are chosen for a post. Goods passed in as already chosen are kept only
 * as id strings until their matching row item is found. The match happens either when that row is
 * bound or when takeChosen scans the whole data. A match moves the goods into the selected list.
 * Every tap first runs takeChosen, then toggles the tapped goods, redraws the list and reports the
 * selected list.
 */
package com.pelmevex.app63481.newforum.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.entity.live.LiveGoodsEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The goods that can be added to a post: each row (item_newforum_goods) shows the goods' text and
 * whether it is chosen; a tap chooses or unchooses it (at most 10), and the listener gets the
 * chosen goods. Goods already in the post start chosen.
 */
public class AddGoodsAdapter extends BaseQuickAdapter<ForumItemEntity, BaseViewHolder> {

    /** Told the chosen goods after each change. */
    public interface GoodsSelectListener {
        void goodsSelect(List<ForumItemEntity> goodsEntitities);
    }

    /**
     * The limit applies only to taps. Goods carried in from the constructor are added without
     * checking it.
     */
    private static final int MAX = 10;

    /**
     * Ids that have not yet been matched to an item in the data. Each id is removed once it is
     * matched, so it is moved into the selected list at most once.
     */
    private final List<String> chosenIds = new ArrayList<>();
    /**
     * getSelectedGoods and the listener receive this same list object, not a copy, so it keeps
     * changing with later taps.
     */
    private final List<ForumItemEntity> selected = new ArrayList<>();
    private final GoodsSelectListener listener;

    public AddGoodsAdapter(List<LiveGoodsEntity> hasChooseList, int layoutResId, List<ForumItemEntity> data, GoodsSelectListener listener) {
        super(layoutResId, data);
        this.listener = listener;
        if (hasChooseList != null) {
            for (LiveGoodsEntity goods : hasChooseList) {
                chosenIds.add(idOf(goods));
            }
        }
    }

    /** The goods chosen so far. */
    public List<ForumItemEntity> getSelectedGoods() {
        takeChosen();
        return selected;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, final ForumItemEntity goods) {
        String id = idOf(goods);
        // remove returns true only if the id was still waiting. This adds an already-chosen goods
        // the first time it is bound.
        if (chosenIds.remove(id)) {
            selected.add(goods);
        }
        LinearLayout row = (LinearLayout) holder.getConvertView();
        TextView text;
        // The row's root must be a LinearLayout. Its TextView is created on the first bind and
        // reused when the row is recycled.
        if (row.getChildCount() == 0) {
            text = new TextView(row.getContext());
            text.setPadding(32, 24, 32, 24);
            row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            text = (TextView) row.getChildAt(0);
        }
        boolean chosen = selected.contains(goods);
        text.setText((chosen ? "✓ " : "") + goods.content);
        text.setTextColor(chosen ? Color.RED : Color.DKGRAY);
        row.setOnClickListener(v -> {
            // Moves any still-waiting chosen goods, including ones in rows never bound, before
            // toggling. Without this, the count checked against MAX would be too low.
            takeChosen();
            if (selected.contains(goods)) {
                selected.remove(goods);
            } else if (selected.size() < MAX) {
                selected.add(goods);
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.goodsSelect(selected);
            }
        });
    }

    private void takeChosen() {
        for (ForumItemEntity item : getData()) {
            if (chosenIds.remove(idOf(item))) {
                selected.add(item);
            }
        }
    }

    private static String idOf(Object goods) {
        // Ids are compared as text read from the JSON "id" field, so a numeric 42 and a string
        // "42" both give "42". If the id field is missing, the result is "null", so all such goods
        // share one id.
        Object json = JSON.toJSON(goods);
        return json instanceof JSONObject ? Objects.toString(((JSONObject) json).get("id")) : String.valueOf(goods);
    }
}
