/*
 * Shows a single search-entry row in a vlayout-based feed. The constructor stores the context and
 * entity, builds one LinearLayoutHelper and an inflater, and sets the row count to one.
 * onCreateViewHolder inflates item_forum_search into a SearchViewHolder. bindData writes the
 * entity's text into that holder and makes the whole frame open ForumSearchActivity when tapped,
 * using the context passed to the constructor.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.ForumSearchActivity;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSearchAdapter extends QfModuleAdapter<InfoFlowSearchEntity, InfoFlowSearchAdapter.SearchViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public LayoutHelper helper;
    public InfoFlowSearchEntity entity;
    /**
     * Starts at 0 but the constructor sets it to 1, and getItemCount returns it, so a constructed
     * adapter reports exactly one row.
     */
    public int itemCount = 0;

    /**
     * Looks up the title text and the clickable root frame by id once, when the row is inflated,
     * so bindData can write to them without searching again.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public FrameLayout rootView;
        public SearchViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_text);
            rootView = itemView.findViewById(R.id.fl_root);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    public InfoFlowSearchAdapter(Context context, InfoFlowSearchEntity searchEntity){
        this.context = context;
        // Built once here, so onCreateLayoutHelper hands back the same helper instance on every
        // call.
        helper = new LinearLayoutHelper();
        itemCount = 1;
        entity = searchEntity;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public InfoFlowSearchEntity getEntity() {
        return entity;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(inflater.inflate(R.layout.item_forum_search, parent, false));
    }

    @Override
    public void bindData(@NonNull SearchViewHolder holder, final int o_position,  int r_position) {
        // With a null entity nothing is bound, so the row shows only what the inflated layout
        // holds and this bind adds no click handler.
        if (null != entity) {
            holder.titleView.setText(entity.getText());
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Intent carries no extras, so the search screen opens without any data
                    // from this entity.
                    Intent intent = new Intent(context, ForumSearchActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int itemViewType) {
        // Ignores its argument and returns 131 for every position.
        return 131;
    }
}
