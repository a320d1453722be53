/*
 * Turns each load call into one Glide request. All the overloads end in into, which merges an
 * ImageOptions with the defaults set by init, builds RequestOptions and starts the load into the
 * view. String sources pass through toModel first, which wraps web URLs with the header map from
 * setHeaders, while a Uri or a resource id goes straight through. The singleton shares one
 * placeholder, one error image and one header map across all callers, so init and setHeaders must
 * run before the loads that rely on them.
 */
package image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's image loader over Glide: loads a URL, local path, Uri or resource into an ImageView
 * with {@link ImageOptions}. init sets the default placeholder and error images; setHeaders the
 * HTTP headers sent with every web image (e.g. User-Agent).
 */
public class ImageLoader {

    /**
     * The one shared instance; the static Uri overload of loadImage also goes through it.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * 0 means no default, so into sets no placeholder unless the options name one.
     */
    private int defaultPlaceholder;
    private int defaultError;
    /**
     * setHeaders replaces this map and never merges into it.
     */
    private Map<String, String> headers = new HashMap<>();

    private ImageLoader() {
    }

    /**
     * Sets the placeholder and error images used when the options name none, and starts Fresco,
     * which the layouts' SimpleDraweeViews load through.
     */
    public void init(Context context, int placeholderRes, int errorRes) {
        // Fresco is started only once, however often init runs. It gets the application context
        // rather than the caller's.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context.getApplicationContext());
        }
        defaultPlaceholder = placeholderRes;
        defaultError = errorRes;
    }

    public void setHeaders(Map<String, String> headers) {
        // A null map clears all headers. Otherwise a copy is taken, so later changes to the
        // caller's map have no effect here.
        this.headers = headers == null ? new HashMap<>() : new HashMap<>(headers);
    }

    public void loadImage(ImageView view, String url) {
        loadImage(view, url, null);
    }

    public void loadImage(ImageView view, String url, ImageOptions options) {
        into(view, toModel(url), options);
    }

    /** Loads a Uri with a placeholder resource that also serves as the error image. */
    public static void loadImage(ImageView view, Uri uri, int placeholderRes) {
        // The same resource serves as placeholder and error image, so a failed load keeps showing
        // the placeholder.
        INSTANCE.into(view, uri, ImageOptions.builder().placeholder(placeholderRes).error(placeholderRes).build());
    }

    public void loadUrl(ImageView view, String url, ImageOptions options) {
        loadImage(view, url, options);
    }

    public void display(ImageView view, String url, ImageOptions options) {
        loadImage(view, url, options);
    }

    public void display(ImageView view, Uri uri) {
        into(view, uri, null);
    }

    public void displayImage(ImageView view, String url, ImageOptions options) {
        loadImage(view, url, options);
    }

    public void load(ImageView view, String url) {
        loadImage(view, url, null);
    }

    public void load(ImageView view, String url, ImageOptions options) {
        loadImage(view, url, options);
    }

    public void load(ImageView view, Uri uri) {
        into(view, uri, null);
    }

    public void load(ImageView view, Uri uri, ImageOptions options) {
        into(view, uri, options);
    }

    public void loadUri(ImageView view, Uri uri, ImageOptions options) {
        into(view, uri, options);
    }

    public void loadResource(ImageView view, int resId) {
        into(view, resId, null);
    }

    public void loadResource(ImageView view, int resId, ImageOptions options) {
        into(view, resId, options);
    }

    /** Web URLs carry the headers; anything else (a path, "file://", "content://") goes as it is. */
    private Object toModel(String url) {
        // A null or empty string gives a null model. Glide then shows the fallback drawable when
        // one is set, and otherwise the error image.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if ((url.startsWith("http://") || url.startsWith("https://")) && !headers.isEmpty()) {
            LazyHeaders.Builder builder = new LazyHeaders.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
            return new GlideUrl(url, builder.build());
        }
        return url;
    }

    private void into(ImageView view, Object model, ImageOptions options) {
        if (view == null) {
            return;
        }
        // Null options count as empty ones, so only the init defaults apply.
        if (options == null) {
            options = ImageOptions.builder().build();
        }
        RequestOptions request = new RequestOptions();
        // A drawable placeholder wins over a resource one. A resource of 0 in the options falls
        // back to the init default, and when both are 0 no placeholder is set.
        if (options.placeholderDrawable != null) {
            request = request.placeholder(options.placeholderDrawable);
        } else if (options.placeholderRes != 0 || defaultPlaceholder != 0) {
            request = request.placeholder(options.placeholderRes != 0 ? options.placeholderRes : defaultPlaceholder);
        }
        // Error images follow the same order: drawable first, then the options resource, then the
        // init default.
        if (options.errorDrawable != null) {
            request = request.error(options.errorDrawable);
        } else if (options.errorRes != 0 || defaultError != 0) {
            request = request.error(options.errorRes != 0 ? options.errorRes : defaultError);
        }
        if (options.fallbackDrawable != null) {
            request = request.fallback(options.fallbackDrawable);
        }
        // The decode size is overridden only when both sides are positive; size(300, 0) is
        // ignored.
        if (options.width > 0 && options.height > 0) {
            request = request.override(options.width, options.height);
        }
        // Transformations are collected and applied together, with centre crop first, so a cropped
        // image can then be rounded or circled.
        List<Transformation<Bitmap>> transforms = new ArrayList<>();
        if (options.centerCrop) {
            transforms.add(new CenterCrop());
        }
        // Circle crop excludes rounded corners. The radius is in dp, turned into pixels by the
        // screen density with a minimum of 1: radius 4 at density 2.5 gives 10 pixels.
        if (options.circleCrop) {
            transforms.add(new CircleCrop());
        } else if (options.cornerRadius > 0) {
            float density = view.getResources().getDisplayMetrics().density;
            transforms.add(new RoundedCorners(Math.max(1, (int) (options.cornerRadius * density))));
        }
        // With no transformation none is set, so Glide's own handling of the view's scale type
        // stays in effect.
        if (!transforms.isEmpty()) {
            request = request.transform(new com.bumptech.glide.load.MultiTransformation<>(transforms));
        }
        // Glide.with(view) ties the request to the lifecycle of the view's screen.
        RequestBuilder<Drawable> builder = Glide.with(view).load(model).apply(request);
        // Cross-fade is off unless the options ask for it.
        if (options.crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        builder.into(view);
    }
}
