package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

/**
 * The photos of a user's profile in a horizontal row, over the page's own list; a tap reports the
 * photo's position.
 */
public class HorizontalPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which photo was tapped. */
    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    private static final int SIZE_PX = 200;

    private final Context context;
    private final List<PhotoInfoEntity> photos;
    private OnPhotoClickListener onPhotoClickListener;

    public HorizontalPhotoAdapter(Context context, List<PhotoInfoEntity> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public int getItemCount() {
        return photos == null ? 0 : photos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(SIZE_PX, SIZE_PX);
        params.rightMargin = 12;
        image.setLayoutParams(params);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        Glide.with(context).load(photos.get(position).getUrl()).into(image);
        final int pos = position;
        image.setOnClickListener(v -> {
            if (onPhotoClickListener != null) {
                onPhotoClickListener.onPhotoClick(pos);
            }
        });
    }
}
