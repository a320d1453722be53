package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.base.core.util.JumpUtil;
import app.base.core.util.StatisticsUtil;

/**
 * The inner list of an info-flow module: one text row per item (its "title", else its "name"); a
 * tap opens the item's "direct" link and reports the click for the module. The rows use one view
 * type per module kind, so modules of a kind can share a recycled view pool.
 */
abstract class ModuleItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context context;
    private final int viewType;
    private final int moduleType;
    private final List<JSONObject> items = new ArrayList<>();
    private int modulePosition;

    ModuleItemsAdapter(Context context, int viewType, int moduleType) {
        this.context = context;
        this.viewType = viewType;
        this.moduleType = moduleType;
    }

    /** Replaces the items; modulePosition is the module's position, sent with the click report. */
    public void setData(List<JSONObject> items, int modulePosition) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.modulePosition = modulePosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density + 0.5f);
        textView.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final JSONObject item = items.get(position);
        String title = item.getString("title");
        if (title == null) {
            title = item.getString("name");
        }
        ((TextView) holder.itemView).setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jump(context, item.getString("direct"), item.get("need_login"));
                StatisticsUtil.reportModuleClick(moduleType, 0, modulePosition, item.get("id"));
            }
        });
    }
}
