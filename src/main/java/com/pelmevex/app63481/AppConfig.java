package com.pelmevex.app63481;

import session.UserSession;

/**
 * App-wide run-time state: whether the account was logged in on another device (conflict), and
 * whether the app runs in base-function mode.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    /** Base-function mode as saved in MMKV "useBaseFunctionMode". */
    public static boolean useBaseFunctionMode;

    private static volatile boolean conflict;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** True once the account was taken over by another device, until set back. */
    public static boolean isConflict() {
        return conflict;
    }

    public static void setConflict(boolean isConflict) {
        conflict = isConflict;
    }

    /** Whether a user is logged in. */
    public boolean isLogin() {
        return UserSession.getInstance().isLogin();
    }
}
