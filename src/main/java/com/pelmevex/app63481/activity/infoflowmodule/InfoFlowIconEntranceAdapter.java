/*
 * Shows one icon-entrance module as a single row, and the view holder does all of the drawing. The
 * constructor keeps the context, the entity and a RecycledViewPool passed in from outside. Each
 * bindData call passes all three to InfoFlowIconEntranceViewHolder.bind and ignores position and
 * model. onCreateViewHolder inflates item_info_flow_icon_entrance, and the module always reports
 * one row of view type 201.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.InfoFlowIconEntranceViewHolder;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowIconEntranceAdapter extends QfModuleAdapter<InfoFlowIconEntranceEntity, InfoFlowIconEntranceViewHolder> {

    public Context context;
    public InfoFlowIconEntranceEntity entity;
    /**
     * The pool is supplied by the caller and only passed on to the holder, so lists that share it
     * can reuse each other's item views.
     */
    public RecyclerView.RecycledViewPool viewPool;


    public InfoFlowIconEntranceAdapter(Context context, InfoFlowIconEntranceEntity entity, RecyclerView.RecycledViewPool viewPool) {
        this.context = context;
        this.entity = entity;
        this.viewPool = viewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The module always takes exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 201;
    }


    @Override
    public void bindData(@NonNull InfoFlowIconEntranceViewHolder holder, int position, int model) {
        // The same entity is bound on every call, so a rebind redraws the current entity state.
        holder.bind(context, entity, viewPool);
    }

    @Override
    public InfoFlowIconEntranceEntity getEntity() {
        return entity;
    }


    @Override
    public InfoFlowIconEntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.item_info_flow_icon_entrance, parent, false);
        InfoFlowIconEntranceViewHolder vh = new InfoFlowIconEntranceViewHolder(view);

        return vh;
    }
}
