package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views with Glide. {@link #INSTANCE} serves callers written against the
 * Kotlin object.
 */
public class ImageLoaderUtils {

    public static final ImageLoaderUtils INSTANCE = new ImageLoaderUtils();

    private ImageLoaderUtils() {
    }

    public void loadImage(ImageView view, Uri uri) {
        Glide.with(view).load(uri).into(view);
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
