package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads round avatars with Glide. {@link #INSTANCE} serves callers written against the Kotlin
 * object.
 */
public class AvatarUtils {

    public static final AvatarUtils INSTANCE = new AvatarUtils();

    private AvatarUtils() {
    }

    public void loadAvatar(ImageView view, Uri uri) {
        Glide.with(view).load(uri).apply(RequestOptions.circleCropTransform()).into(view);
    }
}
