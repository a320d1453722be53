/*
 * Shows one feed entity as a single full-width text row inside a vlayout list. getItemCount
 * reports one row only when an entity is present, and onCreateViewHolder builds a padded TextView
 * in code. bindData fills the row with the entity's content and sets a tap that starts the detail
 * screen, passing the id as a string extra. One LinearLayoutHelper is created with the adapter and
 * handed back on every onCreateLayoutHelper call.
 */
package com.qianfan.module.adapter.pai;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.module.ProxyAdapterDelegate;

/**
 * Feed module (type 121) of one pai post: a single row with the post's text; a tap opens the post. The feed adapter that
 * holds it is its {@link ProxyAdapterDelegate}, which finds it by the post's id or author.
 */
public class InfoFlowPaiAdapter extends QfModuleAdapter<InfoFlowPaiEntity, InfoFlowPaiAdapter.PaiViewHolder> {

    /**
     * The single view type this module reports, whatever the position asked about.
     */
    private static final int TYPE_PAI = 121;

    private final Context context;
    private final InfoFlowPaiEntity entity;
    private final FragmentManager fragmentManager;
    private final ProxyAdapterDelegate delegate;
    /**
     * Built once per adapter, so every onCreateLayoutHelper call returns the same helper instead
     * of a new one.
     */
    private final LayoutHelper helper = new LinearLayoutHelper();

    public InfoFlowPaiAdapter(Context context, InfoFlowPaiEntity entity, FragmentManager fragmentManager, ProxyAdapterDelegate delegate) {
        this.context = context;
        this.entity = entity;
        this.fragmentManager = fragmentManager;
        this.delegate = delegate;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // A null entity gives no rows, so RecyclerView never calls bindData, which reads entity
        // without a null check.
        return entity == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_PAI;
    }

    @NonNull
    @Override
    public PaiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Converts 14 dp to pixels. Density 3.0 gives 42 px per side. The cast truncates, so
        // density 2.625 gives 36.75 and then 36 px.
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        // RecyclerView.LayoutParams let the row span the parent's width and grow with its text.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new PaiViewHolder(textView);
    }

    @Override
    public void bindData(@NonNull PaiViewHolder holder, int position, int offset) {
        holder.contentView.setText(entity.getContent());
        // The id goes out as a String extra under "id", so the detail screen must read it as a
        // string. String.valueOf turns the id into its text form first.
        holder.contentView.setOnClickListener(v -> context.startActivity(new Intent(context, PaiDetailActivity.class).putExtra("id", String.valueOf(entity.getId()))));
    }

    /** The row: the post's text. */
    public static class PaiViewHolder extends RecyclerView.ViewHolder {
        final TextView contentView;

        PaiViewHolder(TextView itemView) {
            super(itemView);
            // The item view is the TextView itself, kept typed so bindData needs no cast or view
            // lookup.
            contentView = itemView;
        }
    }
}
