package com.pelmevex.app63481.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image into a view at a given size (Glide). */
public final class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    public static void loadImage(ImageView view, String url, int width, int height) {
        Glide.with(view).load(url).override(width, height).centerCrop().into(view);
    }
}
