package com.qianfan.qfim.core;

/** Makes sure the IM core is logged in as the app's current account, logging it in again if not. */
public final class ImAccountVerifier {

    public static final ImAccountVerifier INSTANCE = new ImAccountVerifier();

    private ImAccountVerifier() {
    }

    /** True when IM was already logged in as the current account; otherwise logs in and returns false. */
    public boolean verify() {
        ImCore core = ImCore.INSTANCE;
        String account = core.currentAccount();
        if (account != null && !account.isEmpty() && account.equals(core.getLoggedInAccount())) {
            return true;
        }
        core.login();
        return false;
    }
}
