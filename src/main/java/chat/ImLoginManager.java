package chat;

import session.UserSession;

/**
 * Tracks which user the IM connection is logged in as, so MyApplication logs IM in again after a
 * user change.
 */
public class ImLoginManager {

    public static final ImLoginManager INSTANCE = new ImLoginManager();

    /** The uid IM is logged in as, 0 for none. */
    private int loggedInUid;

    private ImLoginManager() {
    }

    /** True when a user is signed in and IM is not yet logged in as that user. */
    public synchronized boolean needLogin() {
        int uid = UserSession.getInstance().getUid();
        return uid > 0 && uid != loggedInUid;
    }

    /** Logs IM in as the signed-in user; with nobody signed in, IM is logged out. */
    public synchronized void login() {
        loggedInUid = UserSession.getInstance().isLogin() ? UserSession.getInstance().getUid() : 0;
    }
}
