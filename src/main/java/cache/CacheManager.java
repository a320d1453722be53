package cache;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The in-memory cache of the home tabs' data, shared by the whole app and keyed by tab.
 */
public class CacheManager {

    private static CacheManager instance;

    private final Map<String, Object> values = new HashMap<>();

    public static synchronized CacheManager get(Context context) {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public synchronized Object getAsObject(String key) {
        return values.get(key);
    }

    public synchronized void remove(String key) {
        values.remove(key);
    }

    /** Empties the whole cache, every tab's entries. */
    public synchronized void clear() {
        values.clear();
    }
}
