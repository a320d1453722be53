package com.pelmevex.app63481.activity.Forum.adapter;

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
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import e.app.core.util.JumpUtil;
import java.util.List;

/**
 * The threads of a forum list, over the page's own list: the topped threads first, then the posts whose upload
failed (a long press removes one), then the loaded threads. A tap opens the thread's link.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class ForumThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;
    private static final String[] TITLE_KEYS = {"title", "name", "username", "user_name", "content", "subject", "text"};
    private static final String[] SUB_KEYS = {"desc", "time", "created_at", "dateline", "date", "amount", "num"};

    private final Context context;
    private final List<ForumListActivityEntity.DataEntity.ThreadEntity> data;
    private final Handler handler;
    private int footerState = 1;
    private final int type;
    private int toppedCount;
    private int failedCount;
    private OnItemRemoveListener onItemRemoveListener;

    public ForumThreadAdapter(Context context, List<ForumListActivityEntity.DataEntity.ThreadEntity> data, Handler handler, int type) {
        this.context = context;
        this.data = data;
        this.handler = handler;
        this.type = type;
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
        final ForumListActivityEntity.DataEntity.ThreadEntity item = data.get(position);
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        itemHolder.title.setText(fields == null ? String.valueOf(item) : firstText(fields, TITLE_KEYS));
        itemHolder.subtitle.setText(fields == null ? "" : firstText(fields, SUB_KEYS));
        final String direct = fields == null ? null : fields.getString("direct");
        itemHolder.itemView.setOnClickListener(direct == null || direct.isEmpty() ? null : v -> JumpUtil.jump(context, direct, 0));
        final int failedIndex = position - toppedCount;
        itemHolder.itemView.setOnLongClickListener(failedIndex < 0 || failedIndex >= failedCount ? null : v -> {
            data.remove(toppedCount + failedIndex);
            failedCount--;
            notifyDataSetChanged();
            if (onItemRemoveListener != null) {
                onItemRemoveListener.onItemRemove(failedIndex);
            }
            return true;
        });
    }

    /** The footer state; the footer row is redrawn. */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(data.size());
    }

    /** Told which upload-failed post (index among them) the user removed. */
    public interface OnItemRemoveListener {
        void onItemRemove(int position);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener onItemRemoveListener) {
        this.onItemRemoveListener = onItemRemoveListener;
    }

    /** Puts the topped threads first; returns how many there are. */
    public int addToppedThreads(List<ForumListActivityEntity.DataEntity.ThreadEntity> topped) {
        data.subList(0, toppedCount).clear();
        toppedCount = topped == null ? 0 : topped.size();
        if (topped != null) {
            data.addAll(0, topped);
        }
        notifyDataSetChanged();
        return toppedCount;
    }

    /** Shows the posts whose upload failed right after the topped threads, replacing those shown before. */
    public void addUploadFailedItems(List<ForumListActivityEntity.DataEntity.ThreadEntity> failed) {
        data.subList(toppedCount, toppedCount + failedCount).clear();
        failedCount = failed == null ? 0 : failed.size();
        if (failed != null) {
            data.addAll(toppedCount, failed);
        }
        notifyDataSetChanged();
    }

    /** Appends a page of threads. */
    public void addData(List<ForumListActivityEntity.DataEntity.ThreadEntity> threads) {
        int start = data.size();
        data.addAll(threads);
        notifyItemRangeInserted(start, threads.size());
    }

    public ForumListActivityEntity.DataEntity.ThreadEntity getItem(int position) {
        return data.get(position);
    }

    /** Removes every thread. */
    public void clear() {
        data.clear();
        toppedCount = 0;
        failedCount = 0;
        notifyDataSetChanged();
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
