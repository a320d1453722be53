/*
 * Arranges a variable number of image views in a three-column grid, with a fixed height-to-width
 * ratio for each cell and spacing between cells. setAttaches adds or removes child image views
 * until their count matches the list, then requests a new layout. onMeasure derives the cell size
 * from the measured width and sets the height to fit the rows. onLayout places each child row by
 * row, loads its attachment URL and sets a click that reports the child's index. onLayout reads
 * attaches at the same index as each child, so setAttaches must run before children are laid out.
 */
package com.pelmevex.app63481.wedgit.AlbumLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import albumlistener.AlbumClickListener;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.entity.AttachesEntity;
import com.wangjing.utilslibrary.StringUtils;

import image.ImageLoader;
import image.ImageOptions;

import java.util.ArrayList;
import java.util.List;

import com.wangjing.utilslibrary.DensityUtils;

public class AlbumLayout extends ViewGroup {

    //列数
    public static final int COLUMN_COUNT = 3;

    //长宽比
    public static final float ASPECT_RATIO = 1.113f;
    /**
     * Gap in pixels, used both between columns and between rows.
     */
    public final int spacing = DensityUtils.dp2px(getContext(), 8.0f);

    public Context context;

    public List<ImageView> imageViews;

    public AlbumClickListener onAlbumClickListener;

    public List<AttachesEntity> attaches;

    public AlbumLayout(Context context) {
        this(context, null);
    }

    public AlbumLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        imageViews = new ArrayList<>();

    }

    /**
     * Cell size computed in onMeasure and reused by onLayout for every child.
     */
    public int itemWidth;
    public int itemHeight;

    /**
     * An empty URL leaves the view untouched; otherwise a grey placeholder shows while loading and
     * on error.
     */
    public final void loadImage(ImageView imageView, String url) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.INSTANCE.displayImage(imageView, url, ImageOptions.Companion.builder().placeholder(R.color.color_c3c3c3).error(R.color.color_c3c3c3).build());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int left = 0;
        int top = 0;
        int right = itemWidth;
        int bottom = itemHeight;
        for (int index = 0; index < imageViews.size(); index++) {
            ImageView imageView = imageViews.get(index);
            imageView.measure(itemWidth, itemHeight);
            imageView.layout(left, top, right, bottom);
            // Indices 2, 5, 8 and so on end a row, so the next child starts at left 0 one row
            // lower. For example, with 317px cells and 24px spacing, index 1 sits at left 341,
            // index 2 at left 682, and index 3 wraps to left 0, top 376.
            if (index % COLUMN_COUNT == COLUMN_COUNT - 1) {
                top += (itemHeight + spacing);
                bottom = top + itemHeight;
                left = 0;
                right = left + itemWidth;
            } else {
                left += (itemWidth + spacing);
                right = left + itemWidth;
            }

            if (attaches.get(index) != null) {
                loadImage(imageView, attaches.get(index).getUrl());
            }
            // Copied into a final local so each listener reports its own position rather than the
            // loop's last value.
            final int clickIndex = index;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAlbumClickListener.onClick(clickIndex);
                }
            });
        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For example, a measured width of 1000 and spacing of 24 give (1000 - 48) / 3 = 317, and
        // a height of (int)(317 * 1.113) = 352.
        itemWidth = (getMeasuredWidth() - spacing * (COLUMN_COUNT - 1)) / COLUMN_COUNT;
        itemHeight = (int) (itemWidth * ASPECT_RATIO);
        // The row count is (n - 1) / 3 + 1, with one spacing between each pair of rows; 5 images
        // give 2 * 352 + 24 = 728, and no images give 0.
        setMeasuredDimension(getMeasuredWidth(), imageViews.isEmpty() ? 0 : (((imageViews.size() - 1) / COLUMN_COUNT + 1) * itemHeight) + ((imageViews.size() - 1) / COLUMN_COUNT * spacing));
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
        // Grows the pool by creating only the missing views; existing views are reused.
        if (attaches != null && attaches.size() > imageViews.size()) {
            int need = attaches.size() - imageViews.size();
            for (int i = 0; i < need; i++) {
                ImageView imageView = new ImageView(context);
                imageViews.add(imageView);
                addView(imageView);
            }
        } else {
            try {
                int imageCount = imageViews.size();
                int removeCount = imageViews.size();
                // A null list removes every view; otherwise only the surplus is removed, and equal
                // sizes remove nothing.
                if (attaches != null) {
                    removeCount = imageViews.size() - attaches.size();
                }
                for (int i = 0; i < removeCount; i++) {
                    // Removal runs from the last index downward so earlier indices stay valid; 5
                    // views and 2 attaches remove indices 4, 3 and 2.
                    int remove = imageCount - i - 1;
                    removeViewAt(remove);
                    imageViews.remove(remove);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        requestLayout();
    }

    public void setOnAlbumClickListener(AlbumClickListener onAlbumClickListener) {
        this.onAlbumClickListener = onAlbumClickListener;
    }
}
