package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;

/**
 * Module shown in place of the friend recommendation when it has nobody to recommend: one row
 * with a plain notice. It has no entity.
 */
public class InfoFlowFriendRecommendEmptyAdapter extends OneBlockModuleAdapter<Object> {

    private final Context context;

    public InfoFlowFriendRecommendEmptyAdapter(Context context) {
        super(null, 1012);
        this.context = context;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView notice = new TextView(context);
        notice.setGravity(Gravity.CENTER);
        notice.setPadding(0, 48, 0, 48);
        notice.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseView(notice);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int model) {
        ((TextView) holder.itemView).setText("暂无推荐的好友");
    }
}
