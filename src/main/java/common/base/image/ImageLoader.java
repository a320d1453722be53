package common.base.image;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The base core's Fresco image helper: shows a URL in a SimpleDraweeView. Fresco is not on the
 * class path yet, so this goes through SimpleDraweeView.setImageURI only and the requested size
 * (the decode size hint of Fresco's resize options) is not applied.
 */
public class ImageLoader {

    public static void load(SimpleDraweeView view, String url) {
        if (view != null) {
            view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
        }
    }

    public static void load(SimpleDraweeView view, String url, int width, int height) {
        load(view, url);
    }

    public static void loadWithSize(SimpleDraweeView view, String url, int width, int height) {
        load(view, url);
    }
}
