package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;

import com.pelmevex.app63481.entity.my.ResultUserDynamicEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The dynamics (recent posts) of a user, page after page: a {@link DynamicAdapter} over its own list.
 */
public class DynamicListAdapter extends DynamicAdapter {

    public DynamicListAdapter(Context context) {
        super(context, new ArrayList<>());
    }

    /** Appends a page of dynamics. */
    public void addData(List<ResultUserDynamicEntity.UserDynamicEntity> dynamics) {
        getData().addAll(dynamics);
        notifyDataSetChanged();
    }
}
