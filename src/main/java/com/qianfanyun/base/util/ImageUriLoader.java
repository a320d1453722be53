package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads a round (avatar) image from a Uri. {@link #INSTANCE} serves callers written against the
 * Kotlin object.
 */
public class ImageUriLoader {

    public static final ImageUriLoader INSTANCE = new ImageUriLoader();

    private ImageUriLoader() {
    }

    public void load(ImageView view, Uri uri) {
        AvatarUtils.INSTANCE.loadAvatar(view, uri);
    }
}
