package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import app.base.core.util.JumpUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * A module adapter shown as one block (item_info_flow_new_module_template): a titled header (the entity's title,
 * show_title, desc_status, desc_content and direct) over the entity's "items" (read through fastjson), each a text
 * that opens its link when tapped. The subclass gives the view type, may lay the items out otherwise
 * ({@link #itemLayout}) and may add to the block ({@link #onItems}).
 */
public abstract class TitledItemsModuleAdapter<E> extends OneBlockModuleAdapter<E> {

    protected final Context context;

    protected TitledItemsModuleAdapter(Context context, E entity, int viewType) {
        super(entity, viewType);
        this.context = context;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template, parent, false);
        return new BaseView(view);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int model) {
        E entity = getEntity();
        JSONObject data = entity == null ? new JSONObject() : (JSONObject) JSON.toJSON(entity);
        ClassicModuleTopView top = (ClassicModuleTopView) holder.getView(R.id.top);
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(data.getString("title"));
        builder.setShowTitle(data.getIntValue("show_title"));
        builder.setDescStatus(data.getIntValue("desc_status"));
        builder.setDescContent(data.getString("desc_content"));
        builder.setDirect(data.getString("direct"));
        top.setConfig(builder.build());
        JSONArray items = data.getJSONArray("items");
        final List<JSONObject> list = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                list.add(items.getJSONObject(i));
            }
        }
        onItems(holder, data, list);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_normal);
        recyclerView.setLayoutManager(itemLayout());
        recyclerView.setAdapter(new ItemAdapter(context, list));
    }

    /** Runs once the items are read, before they are shown: the subclass may change the list or the block. */
    protected void onItems(BaseView holder, JSONObject data, List<JSONObject> list) {
    }

    /** How the items are laid out: one a row. */
    protected RecyclerView.LayoutManager itemLayout() {
        return new LinearLayoutManager(context);
    }

    /** The items in a horizontal strip. */
    protected RecyclerView.LayoutManager horizontalLayout() {
        return new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
    }

    /** The items of the module: one text per item, a tap opens its link. */
    private static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final Context context;
        private final List<JSONObject> items;

        ItemAdapter(Context context, List<JSONObject> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(context);
            textView.setPadding(16, 16, 16, 16);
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
            holder.itemView.setOnClickListener(v -> JumpUtil.jump(context, item.getString("direct"), 0));
        }
    }
}
