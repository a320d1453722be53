package cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-memory cache of loaded page data, shared by the whole app.
 */
public class DataCache {

    private static DataCache instance;

    private final Map<String, Object> values = new HashMap<>();

    public static synchronized DataCache getInstance(Context context) {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }

    /** Drops the entry of a page that is going away. */
    public synchronized void release(String key) {
        values.remove(key);
    }

    public synchronized void clear() {
        values.clear();
    }
}
