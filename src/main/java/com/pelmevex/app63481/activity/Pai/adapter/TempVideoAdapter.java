package com.pelmevex.app63481.activity.Pai.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.entity.pai.TempVideoEntity;

import java.util.List;

/**
 * The temporary (saved, unpublished) videos in a grid, over the page's own list. The first row
 * (view type 3, a whole grid row) shows the text of the post being written. In edit mode each
 * video shows a delete mark and a tap removes it.
 */
public class TempVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_HEADER = 3;

    private final Context context;
    private final List<TempVideoEntity> videos;
    private String content;
    private boolean editMode;

    public TempVideoAdapter(Context context, List<TempVideoEntity> videos) {
        this.context = context;
        this.videos = videos;
    }

    /** The text of the post, shown in the first row. */
    public void setContent(String content) {
        this.content = content;
        notifyItemChanged(0);
    }

    /** Switches between showing and editing (deleting) the videos. */
    public void toggleEditMode() {
        editMode = !editMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_VIDEO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(24, 24, 24, 24);
        view.setGravity(viewType == TYPE_HEADER ? Gravity.START : Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewType == TYPE_HEADER ? ViewGroup.LayoutParams.WRAP_CONTENT : 240));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        if (position == 0) {
            view.setText(content == null ? "" : content);
            return;
        }
        final TempVideoEntity video = videos.get(position - 1);
        JSONObject fields = (JSONObject) JSON.toJSON(video);
        String name = fields.getString("path");
        view.setText((editMode ? "× " : "") + (name == null ? "" : name.substring(name.lastIndexOf('/') + 1)));
        view.setOnClickListener(!editMode ? null : v -> {
            int index = videos.indexOf(video);
            if (index >= 0) {
                videos.remove(index);
                notifyItemRemoved(index + 1);
            }
        });
    }
}
