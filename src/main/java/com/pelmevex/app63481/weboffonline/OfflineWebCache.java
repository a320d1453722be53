package com.pelmevex.app63481.weboffonline;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Index of the offline web resources: maps a resource path (relative to the offline folder) to its
 * file. StartActivity loads it at start; get() answers whether a resource is available offline.
 */
public class OfflineWebCache {

    public static final OfflineWebCache INSTANCE = new OfflineWebCache();

    private final Map<String, File> files = new HashMap<>();

    private OfflineWebCache() {
    }

    /** Rebuilds the index from the offline folder. */
    public synchronized void load(Context context) {
        files.clear();
        File dir = OfflineWebInitializer.getOfflineDir(context);
        scan(dir, "");
    }

    private void scan(File dir, String prefix) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            String path = prefix.isEmpty() ? child.getName() : prefix + "/" + child.getName();
            if (child.isDirectory()) {
                scan(child, path);
            } else {
                files.put(path, child);
            }
        }
    }

    /** The offline file of a resource path, or null when it is not available offline. */
    public synchronized File get(String path) {
        return files.get(path);
    }
}
