package com.pelmevex.app63481.fragment.pai.adapter;

import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The most active users of the last 24 hours of pai; the follow state of a user can change while shown.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state.
 */
public class Pai24hActiveAdapter extends FooterTextRowAdapter<Object> {

    private final Map<Integer, Integer> followStates = new HashMap<>();

    public Pai24hActiveAdapter(Context context) {
        super(context, new ArrayList<>(), null, FooterStates.LONG, 1104);
    }

    @Override
    protected void onBindRow(TextRowHolder row, Object item, int position) {
        JSONObject fields = TextRowHolder.fieldsOf(item);
        if (fields != null && followStates.containsKey(fields.getIntValue("uid"))) {
            row.subtitle.setText(followStates.get(fields.getIntValue("uid")) == 1 ? "已关注" : "关注");
        }
    }

    /** The user's new follow state (1 followed); rows of that user show it. */
    public void updateFollowState(int uid, int followStatus) {
        followStates.put(uid, followStatus);
        notifyDataSetChanged();
    }
}
