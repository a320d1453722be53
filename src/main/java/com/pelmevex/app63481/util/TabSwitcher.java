package com.pelmevex.app63481.util;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app63481.MainTabActivity;

/** Brings the running MainTabActivity to the front on the tab of the given type (extra "tab_type"). */
public final class TabSwitcher {

    public static final String EXTRA_TAB_TYPE = "tab_type";

    private TabSwitcher() {
    }

    public static void switchTab(Activity activity, int type) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_TAB_TYPE, type);
        activity.startActivity(intent);
    }
}
