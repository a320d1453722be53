package com.pelmevex.app63481.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import app.base.core.util.JumpUtil;
import java.util.List;

/**
 * The threads of a forum list, over the page's own list: the topped threads first, then the posts whose upload
failed (a long press removes one), then the loaded threads. A tap on a sent thread (tid set) opens its thread page.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class ForumThreadAdapter extends FooterTextRowAdapter<ForumListActivityEntity.DataEntity.ThreadEntity> {

    private final int type;
    private int toppedCount;
    private int failedCount;
    private OnItemRemoveListener onItemRemoveListener;

    public ForumThreadAdapter(Context context, List<ForumListActivityEntity.DataEntity.ThreadEntity> data, Handler handler, int type) {
        super(context, data, handler, FooterStates.SHORT, 1);
        this.type = type;
    }

    @Override
    protected void onBindRow(TextRowHolder itemHolder, ForumListActivityEntity.DataEntity.ThreadEntity item, int position) {
        final int tid = item.getTid();
        itemHolder.itemView.setOnClickListener(tid == 0 ? null
                : v -> JumpUtil.jump(context, context.getString(R.string.app_name_pinyin) + "://thread?tid=" + tid, 0));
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
        appendData(threads);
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
}
