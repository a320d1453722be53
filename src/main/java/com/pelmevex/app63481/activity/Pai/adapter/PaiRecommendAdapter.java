package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.pai.PaiRecommendEntity;
import com.pelmevex.app63481.wedgit.listVideo.widget.ListTextureVideoView;
import java.util.ArrayList;
import java.util.List;

/**
 * The recommended pai (short posts) of the square: first the posts being uploaded or whose upload failed, then the loaded posts.
An upload item shows its state (0 done, 1 uploading with its progress, 2 failed); a long press on a failed one removes it.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class PaiRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 1204;
    private static final int TYPE_FOOTER = 1203;
    private static final String[] TITLE_KEYS = {"title", "name", "username", "user_name", "content", "subject", "text"};
    private static final String[] SUB_KEYS = {"desc", "time", "created_at", "dateline", "date", "amount", "num"};

    private final Context context;
    private final List<PaiRecommendEntity.DataEntity.ListEntity> data;
    private final Handler handler;
    private int footerState = 1;
    private final FragmentManager fragmentManager;
    private int uploadCount;
    private int progress;
    private ItemRemoveListener itemRemoveListener;

    public PaiRecommendAdapter(Context context, Handler handler, FragmentManager fragmentManager) {
        this.context = context;
        this.data = new ArrayList<>();
        this.handler = handler;
        this.fragmentManager = fragmentManager;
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
        final PaiRecommendEntity.DataEntity.ListEntity item = data.get(position);
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        itemHolder.title.setText(fields == null ? String.valueOf(item) : firstText(fields, TITLE_KEYS));
        itemHolder.subtitle.setText(fields == null ? "" : firstText(fields, SUB_KEYS));
        if (position < uploadCount) {
            int state = item.getState();
            itemHolder.subtitle.setText(state == 1 ? "上传中 " + progress + "%" : state == 2 ? "上传失败，长按删除" : "已发布");
        }
        final int pos = position;
        itemHolder.itemView.setOnLongClickListener(position >= uploadCount || item.getState() != 2 ? null : v -> {
            removeItem(pos);
            return true;
        });
    }

    /** The footer state; the footer row is redrawn. */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(data.size());
    }

    /** Told which upload item (index among them) was removed. */
    public interface ItemRemoveListener {
        void onItemRemove(int itemPosition);
    }

    public void setOnItemRemoveListener(ItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    /** Shows the upload items first, replacing those shown before. */
    public void addUploadItems(List<PaiRecommendEntity.DataEntity.ListEntity> uploads) {
        data.subList(0, uploadCount).clear();
        uploadCount = uploads == null ? 0 : uploads.size();
        if (uploads != null) {
            data.addAll(0, uploads);
        }
        notifyDataSetChanged();
    }

    /** Appends a page of posts. */
    public void addData(List<PaiRecommendEntity.DataEntity.ListEntity> posts) {
        int start = data.size();
        data.addAll(posts);
        notifyItemRangeInserted(start, posts.size());
    }

    /** Removes every post and upload item. */
    public void clearData() {
        data.clear();
        uploadCount = 0;
        notifyDataSetChanged();
    }

    public PaiRecommendEntity.DataEntity.ListEntity getItem(int position) {
        return data.get(position);
    }

    /** Sets the upload state of the item at position. */
    public void setItemState(int state, int position) {
        if (position >= 0 && position < data.size()) {
            data.get(position).setState(state);
        }
    }

    /** Redraws the row at position. */
    public void c(int position) {
        notifyItemChanged(position);
    }

    /** The progress of the running upload, shown on the uploading items. */
    public void updateProgress(int progress) {
        this.progress = progress;
        for (int i = 0; i < uploadCount; i++) {
            if (data.get(i).getState() == 1) {
                notifyItemChanged(i);
            }
        }
    }

    /** Removes the item at position; an upload item's removal is reported to the listener. */
    public void removeItem(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        data.remove(position);
        if (position < uploadCount) {
            uploadCount--;
            if (itemRemoveListener != null) {
                itemRemoveListener.onItemRemove(position);
            }
        }
        notifyDataSetChanged();
    }

    /** The video views of the rows shown; rows here show no inline video, so there are none. */
    public List<ListTextureVideoView> getVideoViews() {
        return new ArrayList<>();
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
