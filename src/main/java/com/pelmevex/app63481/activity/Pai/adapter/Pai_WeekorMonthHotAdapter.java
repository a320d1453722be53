package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.pai.Pai_WeekorMonthHotEntity;
import e.app.core.util.JumpUtil;
import java.util.List;

/**
 * The week or month hot posts of pai, over the page's own list; a tap opens the post's link.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class Pai_WeekorMonthHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;
    private static final String[] TITLE_KEYS = {"title", "name", "username", "user_name", "content", "subject", "text"};
    private static final String[] SUB_KEYS = {"desc", "time", "created_at", "dateline", "date", "amount", "num"};

    private final Context context;
    private final List<Pai_WeekorMonthHotEntity.DataEntity> data;
    private final Handler handler;
    private int footerState = 1;
    private int uploadFrom;
    private int uploadState;

    public Pai_WeekorMonthHotAdapter(Context context, List<Pai_WeekorMonthHotEntity.DataEntity> data, Handler handler) {
        this.context = context;
        this.data = data;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == data.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FooterHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false));
        }
        return new ItemHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            bindFooter((FooterHolder) holder);
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        final Pai_WeekorMonthHotEntity.DataEntity item = data.get(position);
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        itemHolder.title.setText(fields == null ? String.valueOf(item) : firstText(fields, TITLE_KEYS));
        itemHolder.subtitle.setText(fields == null ? "" : firstText(fields, SUB_KEYS));
        final String direct = fields == null ? null : fields.getString("direct");
        itemHolder.itemView.setOnClickListener(direct == null || direct.isEmpty() ? null : v -> JumpUtil.jump(context, direct, 0));
    }

    /** The footer state; the footer row is redrawn. */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(data.size());
    }

    /** Appends a page of posts at position (the current count). */
    public void addData(List<Pai_WeekorMonthHotEntity.DataEntity> items, int position) {
        data.addAll(items);
        notifyItemRangeInserted(position, items.size());
    }

    /** Removes every post. */
    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    /** The upload task state (of the post from the given place) shown in the footer's place while it runs. */
    public void updateUploadState(int from, int state) {
        this.uploadFrom = from;
        this.uploadState = state;
        notifyItemChanged(data.size());
    }

    private void bindFooter(FooterHolder holder) {
        holder.progress.setVisibility(footerState == 1 ? View.VISIBLE : View.GONE);
        holder.loadMore.setVisibility(footerState == 1 || footerState == -1 ? View.VISIBLE : View.GONE);
        holder.noMore.setVisibility(footerState == 2 ? View.VISIBLE : View.GONE);
        holder.again.setVisibility(footerState == 3 ? View.VISIBLE : View.GONE);
        holder.again.setOnClickListener(v -> {
            setFooterState(1);
            if (handler != null) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    private static String firstText(JSONObject fields, String[] keys) {
        for (String key : keys) {
            String value = fields.getString(key);
            if (value != null && !value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** A row: title over a second line, built in code. */
    private static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView subtitle;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(32, 24, 32, 24);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            subtitle = new TextView(context);
            row.addView(title);
            row.addView(subtitle);
        }
    }

    /** The footer row (item_footer). */
    private static class FooterHolder extends RecyclerView.ViewHolder {
        final View progress;
        final View loadMore;
        final View noMore;
        final View again;

        FooterHolder(View itemView) {
            super(itemView);
            progress = itemView.findViewById(R.id.pro_footer);
            loadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            noMore = itemView.findViewById(R.id.tv_footer_nomore);
            again = itemView.findViewById(R.id.tv_footer_again);
        }
    }
}
