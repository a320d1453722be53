/*
 * Lists videos by upload stage in TextRowAdapter rows, with the path as the title and the stage as
 * the subtitle. Callers identify a video by its id. Each start or progress call finds the row by
 * id, sets its state and that stage's progress field, and redraws only that row; an id that is not
 * in the list is ignored. State 1 shows the compress percentage, state 2 the upload percentage,
 * and any other state shows waiting.
 */
package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.entity.video.VideoUploadStateEntity;
import java.util.List;

/**
 * The videos being compressed and uploaded; each row shows the video's path and its progress.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class UploadVideoAdapter extends TextRowAdapter<VideoUploadStateEntity> {

    private static final int STATE_COMPRESS = 1;
    private static final int STATE_UPLOAD = 2;

    public UploadVideoAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindRow(TextRowHolder itemHolder, VideoUploadStateEntity item, int position) {
        itemHolder.title.setText(item.getPath());
        if (item.getState() == STATE_COMPRESS) {
            itemHolder.subtitle.setText("压缩中 " + item.getCompressProgress() + "%");
        } else if (item.getState() == STATE_UPLOAD) {
            itemHolder.subtitle.setText("上传中 " + item.getUploadProgress() + "%");
        } else {
            itemHolder.subtitle.setText("等待中");
        }
    }

    /** Replaces the videos. */
    public void setData(List<VideoUploadStateEntity> videos) {
        replaceData(videos);
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the adapter's notify calls.
     */
    public List<VideoUploadStateEntity> getData() {
        return data;
    }

    /**
     * Starting a compress resets its progress to 0.
     */
    public void startCompress(long id) {
        update(id, STATE_COMPRESS, 0);
    }

    /** progress in percent. */
    public void updateCompressProgress(long id, double progress) {
        update(id, STATE_COMPRESS, progress);
    }

    /**
     * Unlike startCompress, this takes the progress the upload starts from.
     */
    public void startUpload(long id, double progress) {
        update(id, STATE_UPLOAD, progress);
    }

    public void updateUploadProgress(long id, double progress) {
        update(id, STATE_UPLOAD, progress);
    }

    /** Removes the video (its upload ended). */
    public void removeItem(long id) {
        // Removes only the first row with the id; notifyItemRemoved shifts the rows below it up.
        int index = indexOf(id);
        if (index >= 0) {
            data.remove(index);
            notifyItemRemoved(index);
        }
    }

    private void update(long id, int state, double progress) {
        int index = indexOf(id);
        if (index < 0) {
            return;
        }
        VideoUploadStateEntity video = data.get(index);
        video.setState(state);
        if (state == STATE_COMPRESS) {
            // The double is truncated toward zero, so 42.9 is stored as 42. Compress and upload
            // keep separate fields, so moving to the upload stage leaves the compress value as it
            // was.
            video.setCompressProgress((int) progress);
        } else {
            video.setUploadProgress((int) progress);
        }
        notifyItemChanged(index);
    }

    private int indexOf(long id) {
        for (int i = 0; i < data.size(); i++) {
            // Ids are compared as decimal strings, so an int id 7 and the long 7 both give "7" and
            // match.
            if (String.valueOf(data.get(i).getId()).equals(String.valueOf(id))) {
                return i;
            }
        }
        // -1 marks an id that is not in the list; update and removeItem then do nothing.
        return -1;
    }
}
