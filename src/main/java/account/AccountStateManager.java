package account;

import session.UserSession;

/**
 * Keeps the in-memory session in step with storage after an account switch.
 */
public class AccountStateManager {

    private static final AccountStateManager INSTANCE = new AccountStateManager();

    public static AccountStateManager getInstance() {
        return INSTANCE;
    }

    /** Reloads the signed-in user from storage. */
    public void refresh() {
        UserSession.getInstance().reload();
    }
}
