package com.pelmevex.app63481.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks which screens (by class name) have requests in flight, so a closing screen can drop its
 * own ({@link #remove}); also loads the captcha images, which must never come from a cache.
 */
public final class ActivityRegistry {

    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private static final Map<String, Integer> PENDING = new HashMap<>();

    private ActivityRegistry() {
    }

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    /** Counts one request of the screen className. */
    public static synchronized void add(String className) {
        if (className != null) {
            Integer n = PENDING.get(className);
            PENDING.put(className, n == null ? 1 : n + 1);
        }
    }

    /** Forgets the screen className and its requests. */
    public static synchronized void remove(String className) {
        if (className != null) {
            PENDING.remove(className);
        }
    }

    /** True while className is registered (its results are still wanted). */
    public static synchronized boolean contains(String className) {
        return className != null && PENDING.containsKey(className);
    }

    /** Loads an image (a captcha) bypassing the memory and disk caches. */
    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view);
    }
}
