package im;

import chat.ImLoginManager;

/**
 * The IM side of an app login (password login).
 */
public class ImManager {

    private static final ImManager INSTANCE = new ImManager();

    public static ImManager getInstance() {
        return INSTANCE;
    }

    /** Logs IM in as the user who just logged in to the app (the session already holds uid). */
    public void appLoginV2(String uid) {
        ImLoginManager.INSTANCE.login();
    }
}
