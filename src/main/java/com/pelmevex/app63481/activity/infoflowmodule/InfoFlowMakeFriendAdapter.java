/*
 * Shows one module as a single row: a ClassicModuleTopView header above a horizontal list driven
 * by MakeFriendAdapter. The nested list, its layout manager and its adapter are built once, in the
 * view holder's constructor, and reused across binds. bindData only rebuilds the header config and
 * calls setData with entity.getItems() and model. The holder is an inner class that reads the
 * outer context and viewPool. Both are assigned in the adapter's constructor, so they are in place
 * before any holder is created.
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
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app63481.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> {

    public Context context;
    public InfoFlowMakeFriendEntity entity;

    /**
     * The pool is handed to every nested list this adapter creates, so those lists can share
     * recycled item views.
     */
    public RecyclerView.RecycledViewPool viewPool;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @NonNull
    @Override
    public MakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false);

        return new MakeFriendViewHolder(layout);
    }

    @Override
    public void bindData(@NonNull MakeFriendViewHolder holder, int position, int model) {
        ClassicModuleTopView top = holder.topView;

        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        // The header config is rebuilt from the entity on every bind, so a reused holder always
        // shows the current entity's title and description fields.
        builder.setTitle(entity.getTitle());
        builder.setShowTitle(entity.getShow_title());
        builder.setDescStatus(entity.getDesc_status());
        builder.setDescContent(entity.getDesc_content());
        builder.setDirect(entity.getDirect());

        top.setConfig(builder.build());
        // The adapter created in the holder is reused, and only its data and module index are
        // replaced here.
        holder.adapter.setData(entity.getItems(), model);
    }

    @Override
    public InfoFlowMakeFriendEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The whole module is one row of the outer list.
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        return 218;
    }

    /**
     * A non-static inner class is used so the constructor can reach the outer adapter's context
     * and viewPool directly.
     */
    public class MakeFriendViewHolder extends BaseViewHolder {
        public ClassicModuleTopView topView;

        public RecyclerView recyclerView;
        public MakeFriendAdapter adapter;

        public MakeFriendViewHolder(View view) {
            super(view);
            topView = (ClassicModuleTopView) getView(R.id.top);
            recyclerView = (RecyclerView) getView(R.id.rv_normal);
            // The shared pool is attached before the adapter is set, so views can be drawn from it
            // from the first layout.
            recyclerView.setRecycledViewPool(viewPool);
            // The nested list scrolls horizontally and is not reversed.
            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
            adapter = new MakeFriendAdapter(context);
            recyclerView.setAdapter(adapter);
        }
    }
}
