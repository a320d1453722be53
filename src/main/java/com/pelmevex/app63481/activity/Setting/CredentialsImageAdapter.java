/*
 * Loads each credential URL into its item's image view. A tap opens the preview activity with
 * every URL of the owning activity, starting at the tapped one.
 */
package com.pelmevex.app63481.activity.Setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;

import image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import listener.NoDoubleClickListener;

public class CredentialsImageAdapter extends BaseQuickAdapter<String, BaseView> {

    /**
     * Held so taps can read activity.imageUrls, the full list, rather than a single item.
     */
    public final CredentialsImageActivity activity;

    /**
     * data is a raw List, and its items are expected to be the String URLs that convert receives.
     */
    public CredentialsImageAdapter(CredentialsImageActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    public void convert(@NonNull BaseView baseView, String imageUrl) {
        ImageView imageView = (ImageView) baseView.getView(R.id.iv_image);
        ImageLoader.INSTANCE.loadImage(imageView, imageUrl);
        imageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // indexOf returns the first match, so duplicate URLs open at the earliest copy.
                // For example, in [a, b, a], tapping the third item opens at index 0.
                int enterPosition = activity.imageUrls.indexOf(imageUrl);
                List<PhotoPreviewEntity> mPhotoPreviewEntities = new ArrayList<>();
                // Builds one preview entry per URL, in list order, so preview positions line up
                // with enterPosition.
                for (int i = 0; i < activity.imageUrls.size(); i++) {
                    PhotoPreviewEntity mPhotoPreviewEntity = new PhotoPreviewEntity();
                    mPhotoPreviewEntity.src = activity.imageUrls.get(i);
                    mPhotoPreviewEntities.add(mPhotoPreviewEntity);
                }
                // An empty list opens nothing.
                if (mPhotoPreviewEntities.size() > 0) {
                    PhotoSeeAndSaveChatActivity.navToActivity(mContext, mPhotoPreviewEntities, enterPosition, true);
                }
            }
        });
    }
}
