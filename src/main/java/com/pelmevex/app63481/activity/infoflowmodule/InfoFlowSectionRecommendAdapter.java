/*
 * Shows one row made of a header plus a horizontally scrolling list of recommended items. The
 * constructor stores the context, the entity and a RecycledViewPool supplied by the caller. Each
 * SectionViewHolder made in onCreateViewHolder sets up its inner RecyclerView once, with that
 * pool, a horizontal LinearLayoutManager and its own SectionRecommendAdapter. On each bind,
 * bindData builds a ModuleTopConfig from the entity's title and description fields for the header,
 * then passes the entity's items and the row position to the inner adapter.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowSectionRecommendEntity;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSectionRecommendAdapter extends QfModuleAdapter<InfoFlowSectionRecommendEntity, InfoFlowSectionRecommendAdapter.SectionViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    public LayoutHelper helper;
    public InfoFlowSectionRecommendEntity entity;
    /**
     * Supplied by the caller and handed to every inner RecyclerView this adapter creates. Inner
     * lists that share it can reuse each other's recycled item views instead of inflating new
     * ones.
     */
    public RecyclerView.RecycledViewPool pool;
    /**
     * Set to 1 in the constructor and returned by getItemCount, so the adapter always shows a
     * single row.
     */
    public int itemCount = 0;

    public static class SectionViewHolder extends RecyclerView.ViewHolder{
        public BaseModuleTopView topView;
        public RecyclerView recyclerView;
        public SectionRecommendAdapter sectionAdapter;

        /**
         * Takes the context and pool at construction because the inner list's manager, pool and
         * adapter are wired here once per holder, not on every bind.
         */
        public SectionViewHolder(View itemView, Context context, RecyclerView.RecycledViewPool pool) {
            super(itemView);
            topView = itemView.findViewById(R.id.top);
            recyclerView =  itemView.findViewById(R.id.recyclerView);
            sectionAdapter = new SectionRecommendAdapter(context);
            recyclerView.setRecycledViewPool(pool);
            // Horizontal and not reversed, so items run left to right in a single scrolling row.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(sectionAdapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    public InfoFlowSectionRecommendAdapter (Context context, InfoFlowSectionRecommendEntity sectionRecommend, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        helper = new LinearLayoutHelper();
        itemCount = 1;
        entity = sectionRecommend;
        this.pool = pool;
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
    public void bindData(@NonNull SectionViewHolder holder, int o_position, int r_position) {
        BaseModuleTopView topView = holder.topView;
        // A new builder is used on each bind, so the header always reflects the current entity's
        // values and keeps nothing from an earlier bind.
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.title(entity.getTitle());
        builder.showTitle(entity.getShow_title());
        builder.descStatus(entity.getDesc_status());
        builder.descContent(entity.getDesc_content());
        // The header's target comes from getDirect, the same field used for the entity's own link.
        builder.direct(entity.getDirect());
        topView.setConfig(builder.build());
        // The inner adapter receives the items together with r_position, the row's position as
        // passed to bindData.
        holder.sectionAdapter.setData(this.entity.getItems(), r_position);
    }

    @Override
    public InfoFlowSectionRecommendEntity getEntity() {
        return entity;
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SectionViewHolder(inflater.inflate(R.layout.item_module_recommend_plate, parent, false), context, pool);
    }

    @Override
    public int getItemViewType(int itemViewType) {
        // Returns 214 for every position, whatever its argument.
        return 214;
    }
}
