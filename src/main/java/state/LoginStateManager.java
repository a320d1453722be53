package state;

import session.UserSession;

/**
 * The login state after an account is logged out or deleted.
 */
public class LoginStateManager {

    private static final LoginStateManager INSTANCE = new LoginStateManager();

    public static LoginStateManager getInstance() {
        return INSTANCE;
    }

    /** Back to logged out: the session forgets its user. */
    public void reset() {
        UserSession.getInstance().clear();
    }
}
