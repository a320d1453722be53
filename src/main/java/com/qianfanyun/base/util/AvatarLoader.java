package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads a round avatar from a URL. {@link #INSTANCE} serves callers written against the Kotlin
 * object.
 */
public class AvatarLoader {

    public static final AvatarLoader INSTANCE = new AvatarLoader();

    private AvatarLoader() {
    }

    public void load(ImageView view, String url) {
        AvatarUtils.INSTANCE.loadAvatar(view, Uri.parse(url == null ? "" : url));
    }
}
