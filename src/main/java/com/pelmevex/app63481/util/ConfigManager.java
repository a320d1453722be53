/*
 * Stores small settings in AppPreferences, with every key given the "config_" prefix. The static
 * string methods and the instance theme / enabled methods share that one store.
 */
package com.pelmevex.app63481.util;

import preferences.AppPreferences;

/**
 * Small saved settings: free string values (putString / getString), the theme index (0 = the
 * default theme) and whether the extra configuration is enabled.
 */
public final class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();
    /**
     * The prefix is added to every key, so putString("x", v) stores the value under "config_x".
     * The theme index and the enabled flag live under "config_theme_index" and "config_enabled".
     */
    private static final String PREFIX = "config_";

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public static void putString(String key, String value) {
        AppPreferences.getInstance().putString(PREFIX + key, value);
    }

    public static String getString(String key, String defValue) {
        return AppPreferences.getInstance().getString(PREFIX + key, defValue);
    }

    public int getThemeIndex() {
        // When no theme index has been saved, this returns 0, the default theme.
        return AppPreferences.getInstance().getInt(PREFIX + "theme_index", 0);
    }

    public void setThemeIndex(int index) {
        AppPreferences.getInstance().putInt(PREFIX + "theme_index", index);
    }

    public boolean isEnabled() {
        // When the flag has never been set, this returns false.
        return AppPreferences.getInstance().getBoolean(PREFIX + "enabled", false);
    }

    public void setEnabled(boolean enabled) {
        AppPreferences.getInstance().putBoolean(PREFIX + "enabled", enabled);
    }
}
