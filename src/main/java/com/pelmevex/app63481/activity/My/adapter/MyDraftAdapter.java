/*
 * Feeds a swipe-menu RecyclerView with the saved drafts held in entities. Each row's view type
 * comes from its image URL and image type: 0 for no image, 1 for an image, 2 for a video.
 * onCreateContentView inflates the layout for that type, and onCompatCreateViewHolder wraps it in
 * the matching holder. onBindViewHolder fills the shared title, type and time views and then loads
 * the picture for image and video rows. A row tap opens the forum or Pai publish screen, chosen by
 * draft type, with the draft's database id. setData, clearDrafts and removeItem change the list
 * and redraw every row.
 */
package com.pelmevex.app63481.activity.My.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity;
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.entity.my.MyDraftEntity;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.TextUtil;
import com.easemob.util.DateUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyDraftAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * Starts as an empty list, so getItemCount is 0 before setData.
     */
    List<MyDraftEntity> entities;
    ProgressDialog progressDialog;
    private LayoutInflater inflater;


    public MyDraftAdapter(Context context) {
        this.context = context;
        entities = new ArrayList<>();

        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Holder for the text-only layout; its fields are the ones bindMyViewHolder fills for every
     * row type.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.draft_title)
        TextView draft_title;
        @BindView(R.id.draft_type)
        TextView draft_type;
        @BindView(R.id.draft_time)
        TextView draft_time;
        @BindView(R.id.draft_resend)
        Button btn_draft_resend;
        @BindView(R.id.root_view)
        RelativeLayout root_view;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Redeclares the five base fields under the same names, which hides them here; its binding
     * fills both the hidden base fields and these.
     */
    static class ImageViewHolder extends MyViewHolder {
        @BindView(R.id.draft_image)
        SimpleDraweeView draft_image;

        @BindView(R.id.draft_title)
        TextView draft_title;
        @BindView(R.id.draft_type)
        TextView draft_type;
        @BindView(R.id.draft_time)
        TextView draft_time;
        @BindView(R.id.draft_resend)
        Button btn_draft_resend;
        @BindView(R.id.root_view)
        RelativeLayout root_view;

        ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same fields as ImageViewHolder, used for view type 2.
     */
    static class VideoViewHolder extends MyViewHolder {
        @BindView(R.id.draft_image)
        SimpleDraweeView draft_image;

        @BindView(R.id.draft_title)
        TextView draft_title;
        @BindView(R.id.draft_type)
        TextView draft_type;
        @BindView(R.id.draft_time)
        TextView draft_time;
        @BindView(R.id.draft_resend)
        Button btn_draft_resend;
        @BindView(R.id.root_view)
        RelativeLayout root_view;

        VideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Types outside 0 to 2 fall back to the text-only layout, which matches the default holder
     * below.
     */
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_my_draft, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_my_draft_image, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_my_draft_video, parent, false);
                break;
            default:
                view = inflater.inflate(R.layout.item_my_draft, parent, false);
                break;
        }


        return view;
    }


    /**
     * viewType must agree with onCreateContentView, because only the type 1 and 2 layouts are
     * bound with a draft_image view.
     */
    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        MyViewHolder viewHolder;
        switch (viewType) {
            case 0:
                viewHolder = new MyViewHolder(view);
                break;
            case 1:
                viewHolder = new ImageViewHolder(view);
                break;
            case 2:
                viewHolder = new VideoViewHolder(view);
                break;
            default:
                viewHolder = new MyViewHolder(view);
                break;
        }

        return viewHolder;
    }

    /**
     * Empties the current list object, which after setData is the caller's own list.
     */
    public void clearDrafts() {
        entities.clear();
        notifyDataSetChanged();
    }

    public MyDraftEntity getItem(int position) {
        return entities.get(position);
    }

    /**
     * imageUrl must be non-null, since equals is called on it. An empty URL gives 0 whatever the
     * image type; a non-empty URL with imageType 1 gives 2; a non-empty URL with any other
     * imageType gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        /**
         * 0 no image;
         * 1 one image
         * 2 Video
         */
        if (entities.get(position).getImageUrl().equals("")) {
            return 0;
        } else if (entities.get(position).getImageType() == 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final MyDraftEntity entity = entities.get(position);
        // Every holder is a MyViewHolder, so the text fields are filled for all rows; the checks
        // below add the picture only for image and video holders.
        if (viewHolder instanceof MyViewHolder) {
            final MyViewHolder holder = (MyViewHolder) viewHolder;
            if (position < entities.size()) {
                bindMyViewHolder(holder, entity);
            }

        }
        if (viewHolder instanceof ImageViewHolder) {
            final ImageViewHolder holder = (ImageViewHolder) viewHolder;
            if (position < entities.size()) {
                //显示文件内容
                if (entity.getImageUrl().contains("http")) {
                    holder.draft_image.setImageURI(entity.getImageUrl());
                } else {
                    holder.draft_image.setImageURI("file://" + entity.getImageUrl());
                }
            }
        }

        if (viewHolder instanceof VideoViewHolder) {
            final VideoViewHolder holder = (VideoViewHolder) viewHolder;
            if (position < entities.size()) {

                // Video rows load their picture by the same rule as image rows.
                if (entity.getImageUrl().contains("http")) {
                    holder.draft_image.setImageURI(entity.getImageUrl());
                } else {
                    holder.draft_image.setImageURI("file://" + entity.getImageUrl());
                }
            }
        }
    }

    /**
     * The row title falls back from title to content to a fixed placeholder when both are empty
     * strings; title and content must be non-null.
     */
    private void bindMyViewHolder(MyViewHolder holder, final MyDraftEntity entity) {
        String title = "暂无内容";
        if (!entity.getTitle().equals("")) {
            title = entity.getTitle();
        } else if (!entity.getContent().equals("")) {
            title = entity.getContent();
        }
        holder.draft_title.setText(TextUtil.formatText(context, holder.draft_title, title));
        holder.draft_type.setText(entity.getTypeString());
        holder.draft_time.setText(DateUtils.getTimestampString(entity.getTime()));

        holder.root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Draft type 0 opens ForumPublishActivity and type 1 opens PaiPublishActivity,
                // both with the draft's id under edit_draft_database_id; any other type is only
                // logged.
                switch (entity.getType()) {
                    case 0:
                        Intent intent = new Intent(context, ForumPublishActivity.class);
                        intent.putExtra("edit_draft_forum", true);
                        intent.putExtra("edit_draft_database_id", entity.getId());
                        // The forum id and name are sent as strings by concatenating with an empty
                        // string.
                        intent.putExtra("fid", "" + entity.getTypeId());
                        intent.putExtra("fname", "" + entity.getTypeString());
                        context.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(context, PaiPublishActivity.class);
                        // imageType 1 is the same test getItemViewType uses for video rows; those
                        // drafts also get is_video_saved and a path derived from the image URL.
                        if (entity.getImageType() == 1) {
                            intent.putExtra("is_video_saved", true);
                            // Only the last "jpg" in the path changes, e.g. "/d/v.jpg" becomes
                            // "/d/v.mp4".
                            String imagePath = entity.getImageUrl();
                            int jpgIndex = imagePath.lastIndexOf("jpg");
                            intent.putExtra("path", jpgIndex < 0 ? imagePath
                                    : imagePath.substring(0, jpgIndex) + "mp4" + imagePath.substring(jpgIndex + 3));
                        }
                        intent.putExtra("long_click_publish_text", entity.isLongClickPublishText());
                        intent.putExtra("publish_item_sending_index", 0);
                        intent.putExtra("edit_draft_pai", true);
                        intent.putExtra("edit_draft_database_id", entity.getId());
                        intent.putExtra("need_start_photo_select_activity", false);
                        context.startActivity(intent);
                        break;
                    default:
                        LogUtil.log("MyDraftAdapter", "type:" + entity.getType());
                }

            }
        });
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes made through that
     * reference show up on the next redraw.
     */
    public void setData(List<MyDraftEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    /**
     * position must be within 0 to size minus 1, or List.remove throws; every row is then redrawn
     * rather than just the removed one.
     */
    public void removeItem(int position) {
        entities.remove(position);
        notifyDataSetChanged();
    }
}
