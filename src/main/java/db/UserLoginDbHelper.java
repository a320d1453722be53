package db;

import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the accounts that signed in on this device (one UserLoginEntity each) and queries them
 * the greenDAO way: {@code getInstance().queryBuilder().where(...).unique()}.
 */
public class UserLoginDbHelper {

    private static final UserLoginDbHelper INSTANCE = new UserLoginDbHelper();

    private final List<UserLoginEntity> rows = new ArrayList<>();

    private UserLoginDbHelper() {
    }

    public static UserLoginDbHelper getInstance() {
        return INSTANCE;
    }

    /** A query over the stored accounts. */
    public UserLoginEntityDao.QueryBuilder<UserLoginEntity> queryBuilder() {
        return new UserLoginEntityDao.QueryBuilder<>(rows);
    }

    /** Stores the account again: it replaces the stored row that equals it, or is added. */
    public void update(UserLoginEntity entity) {
        if (entity == null) {
            return;
        }
        int index = rows.indexOf(entity);
        if (index >= 0) {
            rows.set(index, entity);
        } else {
            rows.add(entity);
        }
    }

    /** Removes the account. */
    public void delete(UserLoginEntity entity) {
        rows.remove(entity);
    }
}
