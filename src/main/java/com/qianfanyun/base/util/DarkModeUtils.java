package com.qianfanyun.base.util;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * The app's dark mode setting (AppCompatDelegate's night mode).
 */
public class DarkModeUtils {

    public static int getNightMode() {
        return AppCompatDelegate.getDefaultNightMode();
    }
}
