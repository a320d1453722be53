package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.entity.video.VideoUploadStateEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos being compressed and uploaded; each row shows the video's path and its progress.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class UploadVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String[] TITLE_KEYS = {"title", "name", "username", "user_name", "content", "subject", "text"};
    private static final String[] SUB_KEYS = {"desc", "time", "created_at", "dateline", "date", "amount", "num"};

    private final Context context;
    private final List<VideoUploadStateEntity> data;
    private static final int STATE_COMPRESS = 1;
    private static final int STATE_UPLOAD = 2;

    public UploadVideoAdapter(Context context) {
        this.context = context;
        this.data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemHolder itemHolder = (ItemHolder) holder;
        final VideoUploadStateEntity item = data.get(position);
        Object json = JSON.toJSON(item);
        JSONObject fields = json instanceof JSONObject ? (JSONObject) json : null;
        if (fields != null && fields.get("data") instanceof JSONObject) {
            fields = fields.getJSONObject("data");
        }
        itemHolder.title.setText(fields == null ? String.valueOf(item) : firstText(fields, TITLE_KEYS));
        itemHolder.subtitle.setText(fields == null ? "" : firstText(fields, SUB_KEYS));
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
        data.clear();
        if (videos != null) {
            data.addAll(videos);
        }
        notifyDataSetChanged();
    }

    public List<VideoUploadStateEntity> getData() {
        return data;
    }

    public void startCompress(long id) {
        update(id, STATE_COMPRESS, 0);
    }

    /** progress in percent. */
    public void updateCompressProgress(long id, double progress) {
        update(id, STATE_COMPRESS, progress);
    }

    public void startUpload(long id, double progress) {
        update(id, STATE_UPLOAD, progress);
    }

    public void updateUploadProgress(long id, double progress) {
        update(id, STATE_UPLOAD, progress);
    }

    /** Removes the video (its upload ended). */
    public void removeItem(long id) {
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
            video.setCompressProgress((int) progress);
        } else {
            video.setUploadProgress((int) progress);
        }
        notifyItemChanged(index);
    }

    private int indexOf(long id) {
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).getId()).equals(String.valueOf(id))) {
                return i;
            }
        }
        return -1;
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
}
