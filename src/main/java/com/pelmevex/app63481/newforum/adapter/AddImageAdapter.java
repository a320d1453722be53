/*
 * Drives the grid of picked images and videos in the forum post editor. The shared attachment list
 * supplies one tile per item, and while fewer than nine are attached, an extra trailing tile opens
 * the picture selector. Picked files become attachments through toAttach and are appended to the
 * same list. Tapping a tile opens a preview screen whose callback replaces the list contents and
 * the item's attach type. Drag and swipe gestures arrive through the ItemTouchAdapter methods and
 * reorder or remove entries in that list, so the caller's list reflects these edits.
 */
package com.pelmevex.app63481.newforum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.newforum.activity.ImagePreviewAndPingTuActivity;
import com.pelmevex.app63481.newforum.callback.ChooseImageTouchCallback;
import com.pelmevex.app63481.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app63481.wedgit.ScreenUtils;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.business.photo.OnResultCallbackListener;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.NoDoubleClickListener;

public class AddImageAdapter extends RecyclerView.Adapter<AddImageAdapter.ViewHolder> implements ChooseImageTouchCallback.ItemTouchAdapter {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    /**
     * Upper bound on attachments; once the list reaches it, getItemCount drops the add tile.
     */
    private int selectMax = 9;
    private LayoutInflater mInflater;
    /**
     * Side length in pixels of each square tile: the screen width less 72 dp, split into four
     * columns. On a 1080 px screen at density 3, (1080 - 216) / 4 = 216.
     */
    private int imageHeight;
    private List<FileEntity> selectFiles = new ArrayList<>();
    private List<CommonAttachEntity> list;
    private ForumItemEntity forumItemEntity;

    public AddImageAdapter(Context context, List<CommonAttachEntity> list, ForumItemEntity forumItemEntity) {
        this.list = list;
        this.context = context;
        this.forumItemEntity = forumItemEntity;
        imageHeight = (ScreenUtils.getInstance(context).getWidth() - DensityUtils.dp2px(context, 72.0f)) / 4;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * True only for the slot just after the last attachment, where the add tile sits.
     */
    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // With 3 attachments this returns 4, counting the add tile; with 9 it returns 9 and no add
        // tile is shown.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The slot at index list.size() exists only while the list is under the limit, so a full
        // list never yields TYPE_CAMERA.
        if (position == list.size()) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public void onFinishDrag(int fromPosition, RecyclerView.ViewHolder toViewHolder) {

    }

    @Override
    public void onMove(int fromPosition, int toPosition, RecyclerView.ViewHolder viewHolder) {
        // Moves one entry by swapping neighbours step by step, so the items in between shift one
        // place. Moving 0 to 2 on [A, B, C] swaps (0,1) then (1,2), giving [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onStartDrag(int fromPosition, RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void onSwiped(int position) {
        // Removes the entry from the shared list at the swiped adapter position.
        list.remove(position);
    }

    /** The attachment of a picked file, under the forum's upload prefix. */
    public static CommonAttachEntity toAttach(FileEntity fileEntity) {
        CommonAttachEntity tempEntity = new CommonAttachEntity();
        // Type 2 entries show the play icon in onBindViewHolder. For them the display url asks the
        // storage service for a PNG frame at offset 0, while origin_url keeps the file itself.
        if (fileEntity.getType() == 2) {
            tempEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey() + "?vframe/png/offset/0");
            tempEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
        } else {
            tempEntity.setUrl(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
            tempEntity.setOrigin_url(ForumPublishDataManager.getInstance().publishInitConfig.qiniu_prefix + fileEntity.getUrlKey());
        }
        tempEntity.setWidth(fileEntity.getWidth());
        tempEntity.setHeight(fileEntity.getHeight());
        tempEntity.setType(fileEntity.getType());
        return tempEntity;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through
     * AddImageAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.add_image)
        RImageView add_image;
        @BindView(R.id.imv_play)
        ImageView imv_play;
        @BindView(R.id.pgb_holder)
        ProgressBar pgb_holder;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateData(List<CommonAttachEntity> list) {
        // Keeps the caller's list by reference, so later adds, clears and swaps here change that
        // list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both views are forced to the square tile size computed in the constructor, overriding
        // whatever size the layout declares.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.itemImage.getLayoutParams();
        RelativeLayout.LayoutParams addlayoutParams = (RelativeLayout.LayoutParams) holder.add_image.getLayoutParams();
        addlayoutParams.width = imageHeight;
        addlayoutParams.height = imageHeight;
        layoutParams.width = imageHeight;
        layoutParams.height = imageHeight;
        holder.add_image.setLayoutParams(addlayoutParams);
        holder.itemImage.setLayoutParams(layoutParams);
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.add_image.setVisibility(View.VISIBLE);
            holder.add_image.setBackgroundColor(context.getResources().getColor(R.color.color_f7f7f7));
            holder.itemImage.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadResource(holder.add_image,R.mipmap.add_beauty_pic);
            holder.add_image.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {

                    // Limits the pick to the free slots: with 6 attached, at most 3 more can be
                    // chosen.
                    PictureSelector.create().position(Position.FORUM).maxSelectNum(9 - list.size())
                        .forResult(new OnResultCallbackListener() {
                        @Override
                        public void onResult(List<FileEntity> list) {
                            for (FileEntity fileEntity : list) {
                                // The callback parameter shadows the field, so the outer list is
                                // reached through AddImageAdapter.this.
                                AddImageAdapter.this.list.add(toAttach(fileEntity));
                            }
                            // A full refresh is needed because the item count, and possibly the
                            // add tile, change.
                            notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            holder.add_image.setVisibility(View.GONE);
            holder.itemImage.setVisibility(View.VISIBLE);
            String url = list.get(position).getUrl();
            LogUtils.d("当前url为" + url);
            image.ImageLoader.INSTANCE.loadUrl(holder.itemImage, url, ImageOptions.Companion.placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).centerCrop().build());
            // Visibility is set in both branches because a recycled holder may still show the icon
            // from a video tile.
            if (list.get(position).getType() == 2) {
                holder.imv_play.setVisibility(View.VISIBLE);
            } else {
                holder.imv_play.setVisibility(View.GONE);
            }
            holder.itemImage.setOnClickListener(v -> {
                // getAdapterPosition is read at click time, so the preview opens on the tile's
                // current index even after drags have moved it.
                ImagePreviewAndPingTuActivity.navToActivity(context, list, holder.getAdapterPosition(), forumItemEntity.attach_type, new ImagePreviewAndPingTuActivity.PingTuDataCallBack() {
                    @Override
                    public void getData(List<CommonAttachEntity> list, String type) {
                        // The contents are replaced in place rather than by reassigning the field,
                        // which keeps the list reference that other holders of it use.
                        AddImageAdapter.this.list.clear();
                        AddImageAdapter.this.list.addAll(list);
                        forumItemEntity.attach_type = type;
                        notifyDataSetChanged();
                    }
                });
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share this layout; onBindViewHolder toggles which image view is visible.
        View view = mInflater.inflate(R.layout.item_post_image_add, parent, false);
        return (new ViewHolder(view));
    }
}
