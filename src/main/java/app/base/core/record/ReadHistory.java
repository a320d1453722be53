package app.base.core.record;

import java.util.HashSet;
import java.util.Set;

import preferences.AppPreferences;

/**
 * The info-flow items the user has opened, by id as text, kept in preferences ("read_history").
 */
public class ReadHistory {

    private static final String KEY = "read_history";

    public static synchronized boolean isRead(String id) {
        Set<String> ids = AppPreferences.getInstance().getStringSet(KEY, null);
        return ids != null && ids.contains(id);
    }

    public static synchronized void markRead(String id) {
        HashSet<String> ids = AppPreferences.getInstance().getStringSet(KEY, new HashSet<>());
        if (ids.add(id)) {
            AppPreferences.getInstance().putStringSet(KEY, ids);
        }
    }
}
