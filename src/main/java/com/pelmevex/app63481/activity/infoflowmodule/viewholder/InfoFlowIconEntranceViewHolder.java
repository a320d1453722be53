package com.pelmevex.app63481.activity.infoflowmodule.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import app.base.core.util.JumpUtil;

/**
 * Holder of the icon entrance module: its root row (item_info_flow_icon_entrance) gets one entry per
 * item of the entity, showing the item's title; a tap opens the item's link.
 */
public class InfoFlowIconEntranceViewHolder extends BaseView {

    private final LinearLayout row;

    public InfoFlowIconEntranceViewHolder(View view) {
        super(view);
        row = (LinearLayout) view;
    }

    /** Rebuilds the row from the entity's items; the pool is kept for nested lists and unused here. */
    public void bind(final Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool pool) {
        row.removeAllViews();
        JSONObject data = (JSONObject) JSON.toJSON(entity);
        JSONArray items = data == null ? null : data.getJSONArray("items");
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            TextView entry = new TextView(context);
            entry.setGravity(Gravity.CENTER);
            entry.setText(item.getString("title"));
            final String direct = item.getString("direct");
            entry.setOnClickListener(v -> JumpUtil.jump(context, direct, 0));
            row.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
