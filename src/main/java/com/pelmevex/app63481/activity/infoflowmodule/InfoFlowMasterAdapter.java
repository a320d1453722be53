/*
 * Shows one module as a single row: a BaseModuleTopView header above a horizontal list driven by
 * MasterRecommendAdapter. The constructor creates the layout helper and the LayoutInflater once
 * and sets itemCount to 1, which getItemCount then returns. MasterViewHolder is static and
 * receives the context and the shared pool as constructor arguments. It builds the nested list and
 * its adapter once. bindData only rebuilds the header config and pushes entity.getItems() with
 * model into that adapter.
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
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowMasterEntity;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowMasterAdapter extends QfModuleAdapter<InfoFlowMasterEntity, InfoFlowMasterAdapter.MasterViewHolder> {
    /**
     * Starts at 0 and is set to 1 in the constructor. getItemCount returns this field, so the row
     * count follows whatever it holds.
     */
    public int itemCount = 0;
    public Context context;
    public LayoutHelper helper;
    public InfoFlowMasterEntity entity;

    public RecyclerView.RecycledViewPool viewPool;
    /**
     * Built once from the constructor's context and reused for every onCreateViewHolder call.
     */
    public LayoutInflater inflater;

    public InfoFlowMasterAdapter(Context context, InfoFlowMasterEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        // Created once here. onCreateLayoutHelper returns this same instance on every call, while
        // the other modules shown here build a new helper on each call.
        this.helper = new LinearLayoutHelper();
        // From here on, getItemCount reports one row.
        itemCount = 1;
        this.entity = entity;
        this.viewPool = viewPool;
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
    public void bindData(@NonNull MasterViewHolder holder, int position, int model) {
        BaseModuleTopView top = holder.topView;

        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        // Every bind rebuilds the header from the entity, so a reused holder never keeps an older
        // title or description.
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDirect());

        top.setConfig(builder.build());
        // The nested adapter made in the holder is reused, and only its data and module index
        // change on each bind.
        holder.adapter.setData(entity.getItems(), model);
    }

    @Override
    public InfoFlowMasterEntity getEntity() {
        return entity;
    }

    @Override
    public MasterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the context and pool as arguments because a static class cannot read the
        // outer fields.
        return new MasterViewHolder(inflater.inflate(R.layout.item_module_master, parent, false), context, this.viewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return 211;
    }


    /**
     * Being static, the holder keeps no reference to the outer adapter, and everything it needs
     * comes through the constructor.
     */
    public static class MasterViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;
        public MasterRecommendAdapter adapter;
        public BaseModuleTopView topView;

        public MasterViewHolder(@NonNull View itemView, Context context, RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            topView = itemView.findViewById(R.id.top);
            adapter = new MasterRecommendAdapter(context);
            // The shared pool is set before the layout manager and the adapter, so the list can
            // draw views from it on its first layout.
            recyclerView.setRecycledViewPool(viewPool);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }
}
