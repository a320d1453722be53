/*
 * Holds one image's display settings in package-private fields that ImageLoader.into reads
 * directly. Every factory hands out a fresh Builder, and each Builder fills a single ImageOptions
 * that build returns as it is. Calling build twice therefore yields the same object, and builder
 * calls made after build change options already handed out. Zero and null mean unset, and
 * ImageLoader then uses its defaults or skips that step.
 */
package image;

import android.graphics.drawable.Drawable;

/**
 * How {@link ImageLoader} shows one image: placeholder, error and fallback images (resource or
 * drawable), rounded corners, centre crop, circle crop, cross-fade and a fixed size. Made with
 * {@link #builder()}; the Companion takes the same calls for the app's Kotlin-style callers.
 */
public class ImageOptions {

    public static final Companion Companion = new Companion();

    /**
     * 0 means none, and ImageLoader then uses its init default.
     */
    int placeholderRes;
    Drawable placeholderDrawable;
    int errorRes;
    Drawable errorDrawable;
    Drawable fallbackDrawable;
    /**
     * In dp; 0 or less keeps square corners, and circleCrop overrides it.
     */
    int cornerRadius;
    boolean centerCrop;
    boolean circleCrop;
    boolean crossFade;
    /**
     * Used only when width and height are both above 0.
     */
    int width;
    int height;

    public static Builder builder() {
        return new Builder();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts a builder with a corner radius; corner(8) gives 8 dp corners.
     */
    public static Builder corner(int radius) {
        return new Builder().corner(radius);
    }

    /** Starts a builder from its first call: {@code ImageOptions.Companion.placeholder(...)...}. */
    public static final class Companion {

        private Companion() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static Builder placeholder(int resId) {
            return new Builder().placeholder(resId);
        }

        public static Builder placeholder(Drawable drawable) {
            return new Builder().placeholder(drawable);
        }

        public static Builder error(Drawable drawable) {
            return new Builder().error(drawable);
        }
    }

    public static final class Builder {

        private final ImageOptions options = new ImageOptions();

        /**
         * Clears any drawable placeholder so that the resource takes effect. The drawable setter
         * leaves the resource in place, but a drawable wins in ImageLoader.
         */
        public Builder placeholder(int resId) {
            options.placeholderRes = resId;
            options.placeholderDrawable = null;
            return this;
        }

        public Builder placeholder(Drawable drawable) {
            options.placeholderDrawable = drawable;
            return this;
        }

        public Builder placeholderRes(int resId) {
            return placeholder(resId);
        }

        public Builder placeholderDrawable(Drawable drawable) {
            return placeholder(drawable);
        }

        /**
         * Like placeholder(int): a resource error image replaces an earlier drawable one.
         */
        public Builder error(int resId) {
            options.errorRes = resId;
            options.errorDrawable = null;
            return this;
        }

        public Builder error(Drawable drawable) {
            options.errorDrawable = drawable;
            return this;
        }

        public Builder errorRes(int resId) {
            return error(resId);
        }

        public Builder errorImage(int resId) {
            return error(resId);
        }

        /** Shown when the source is null or empty. */
        public Builder fallback(Drawable drawable) {
            options.fallbackDrawable = drawable;
            return this;
        }

        /** Corner radius in dp. */
        public Builder corner(int radius) {
            options.cornerRadius = radius;
            return this;
        }

        public Builder roundCorner(int radius) {
            return corner(radius);
        }

        public Builder cornerRadius(int radius) {
            return corner(radius);
        }

        public Builder centerCrop() {
            options.centerCrop = true;
            return this;
        }

        /**
         * Unlike centerCrop this takes a flag, so false undoes an earlier true.
         */
        public Builder circleCrop(boolean circle) {
            options.circleCrop = circle;
            return this;
        }

        public Builder crossFade(boolean fade) {
            options.crossFade = fade;
            return this;
        }

        /** Decoded size in pixels. */
        public Builder size(int width, int height) {
            options.width = width;
            options.height = height;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }
}
