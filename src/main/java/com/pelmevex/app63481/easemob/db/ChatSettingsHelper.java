package com.pelmevex.app63481.easemob.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Per-conversation chat settings: the groups and users whose messages do not notify. Kept in the
 * preferences file "chat_settings".
 */
public class ChatSettingsHelper {

    private static final String KEY_DISABLED_GROUPS = "disabled_groups";
    private static final String KEY_DISABLED_IDS = "disabled_ids";

    private final SharedPreferences prefs;

    public ChatSettingsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("chat_settings", Context.MODE_PRIVATE);
    }

    /** Groups whose messages do not notify. */
    public List<String> getDisabledGroups() {
        return new ArrayList<>(prefs.getStringSet(KEY_DISABLED_GROUPS, new HashSet<>()));
    }

    /** Users whose messages do not notify. */
    public List<String> getDisabledIds() {
        return new ArrayList<>(prefs.getStringSet(KEY_DISABLED_IDS, new HashSet<>()));
    }
}
