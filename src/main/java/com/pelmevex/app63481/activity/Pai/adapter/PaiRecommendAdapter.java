package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.FragmentManager;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.pai.PaiRecommendEntity;
import com.pelmevex.app63481.activity.adapter.FooterTextRowAdapter;
import com.pelmevex.app63481.wedgit.listVideo.widget.ListTextureVideoView;
import java.util.ArrayList;
import java.util.List;

/**
 * The recommended pai (short posts) of the square: first the posts being uploaded or whose upload failed, then the loaded posts.
An upload item shows its state (0 done, 1 uploading with its progress, 2 failed); a long press on a failed one removes it.
 * Each row shows the item's title and a second line (read from the item's fields); the last row
 * is the footer, whose text follows the footer state; a tap on a failed footer asks the page's handler to load again.
 */
public class PaiRecommendAdapter extends FooterTextRowAdapter<PaiRecommendEntity.DataEntity.ListEntity> {

    private final FragmentManager fragmentManager;
    private int uploadCount;
    private int progress;
    private ItemRemoveListener itemRemoveListener;

    public PaiRecommendAdapter(Context context, Handler handler, FragmentManager fragmentManager) {
        super(context, new ArrayList<>(), handler, FooterStates.SHORT, 1);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void onBindRow(TextRowHolder row, PaiRecommendEntity.DataEntity.ListEntity item, int position) {
        if (position < uploadCount) {
            int state = item.getState();
            row.subtitle.setText(state == 1 ? "上传中 " + progress + "%" : state == 2 ? "上传失败，长按删除" : "已发布");
        }
        final int pos = position;
        row.itemView.setOnLongClickListener(position >= uploadCount || item.getState() != 2 ? null : v -> {
            removeItem(pos);
            return true;
        });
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
        appendData(posts);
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
}
