package store;

import com.wangjing.dbhelper.model.UserDataEntity;

import session.UserSession;

/**
 * Stores the user a login returned as the signed-in user of {@link UserSession}.
 */
public class UserDataStore {

    private static final UserDataStore INSTANCE = new UserDataStore();

    public static UserDataStore getInstance() {
        return INSTANCE;
    }

    /** Replaces the signed-in user with this one. */
    public void saveUser(UserDataEntity user) {
        UserSession session = UserSession.getInstance();
        session.clear();
        session.updateUserData(user);
    }
}
