/*
 * Shows one card: a header view above a two-column grid of small-picture items. The constructor
 * stores the context, the entity and a shared RecycledViewPool. SmallPicCardViewHolder is a
 * non-static inner class, so its setup reads those outer fields directly. It builds the grid once
 * per holder: background, pool, divider, two-column layout, margins and a fresh
 * SmallPicCardAdapter. bindData then sets the header from the entity's title and description
 * fields and passes the items, style and row position to the grid adapter.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app63481.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app63481.wedgit.divider.CustomGridDivider;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import app.base.core.util.AppUtils;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSmallPicCardAdapter extends QfModuleAdapter<InfoFlowSmallPicCardEntity, InfoFlowSmallPicCardAdapter.SmallPicCardViewHolder> {
    public Context context;
    public InfoFlowSmallPicCardEntity entity;
    /**
     * Shared with every grid built by this adapter's holders, so they can reuse each other's
     * recycled item views.
     */
    public RecyclerView.RecycledViewPool pool;

    public InfoFlowSmallPicCardAdapter (Context context, InfoFlowSmallPicCardEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * An inner class, not static, so each holder reads the outer adapter's context and pool. Those
     * fields are set in the constructor, before any holder can be created.
     */
    public class SmallPicCardViewHolder extends BaseViewHolder{
        public ClassicModuleTopView topView;
        public RecyclerView recyclerView;
        public SmallPicCardAdapter cardAdapter;

        public SmallPicCardViewHolder(View itemView) {
            super(itemView);
            topView = getView(R.id.top);
            recyclerView = getView(R.id.rv_normal);
            // Runs once per holder. Because the divider is added here and not in bindData, a
            // recycled row does not gain a second divider each time it is rebound.
            setupRecyclerView();
        }

        /**
         * 设置列表样式
         */
        public final void setupRecyclerView() {

            recyclerView.setBackgroundResource(R.drawable.shaow_corner_6);
            // Sets the shared pool on this grid before the adapter is attached.
            recyclerView.setRecycledViewPool(pool);
            recyclerView.addItemDecoration(
                    new CustomGridDivider(Color.parseColor("#E5E5E5"), 1, 2));
            // Two columns, so items fill left then right, row by row.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(layoutManager);
            cardAdapter = new SmallPicCardAdapter(context);
            recyclerView.setAdapter(cardAdapter);
            // The cast assumes the grid's parent gives it margin-capable layout params. Any other
            // params type would throw ClassCastException here.
            ViewGroup.MarginLayoutParams layoutParams =
                    (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
            // The margins are given in dp and converted to pixels for the current screen: 8 left
            // and right, 12 top, 15 bottom.
            layoutParams.setMargins(
                    AppUtils.dp2px(context, 8f), AppUtils.dp2px(context, 12f),
                    AppUtils.dp2px(context, 8f), AppUtils.dp2px(context, 15f));
            // Reassigning the params makes the view apply the changed margins on its next layout.
            recyclerView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public SmallPicCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template,parent,false);
        return new SmallPicCardViewHolder(view);
    }

    @Override
    public void bindData(@NonNull SmallPicCardViewHolder holder, final int o_position, final int r_position) {
        BaseModuleTopView topView = holder.topView;
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.title(entity.getTitle());
        builder.showTitle(entity.getShow_title());
        builder.descStatus(entity.getDesc_status());
        builder.descContent(entity.getDesc_content());
        // The header's target comes from getDesc_direct, not from getDirect.
        builder.direct(entity.getDesc_direct());
        topView.setConfig(builder.build());
        // The grid adapter gets the style along with the items, plus the row position as passed to
        // bindData.
        holder.cardAdapter.setData(this.entity.getItems(), entity.getStyle(), r_position);
    }

    @Override
    public InfoFlowSmallPicCardEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // Always a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int itemViewType) {
        // Returns 2042 for every position.
        return 2042;
    }
}
