package session;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wangjing.dbhelper.model.UserDataEntity;

import preferences.AppPreferences;

/**
 * The signed-in user. The user's data (the server's UserDataEntity) is kept as JSON in the
 * preference "user_session"; a session with a user_id above 0 is logged in.
 */
public class UserSession {

    private static final String KEY = "user_session";

    private static volatile UserSession instance;

    /** The stored user, or an empty object when nobody is logged in. */
    private JSONObject data;

    private UserSession() {
        reload();
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    /** Reads the stored user again. */
    public synchronized void reload() {
        String json = AppPreferences.getInstance().getString(KEY, null);
        data = TextUtils.isEmpty(json) ? new JSONObject() : JSON.parseObject(json);
    }

    private void save() {
        AppPreferences.getInstance().putString(KEY, data.toJSONString());
    }

    public synchronized boolean isLogin() {
        return getUid() > 0;
    }

    public synchronized int getUid() {
        return data.getIntValue("user_id");
    }

    public synchronized String getUserName() {
        return text("username");
    }

    public String getUsername() {
        return getUserName();
    }

    public synchronized String getAvatar() {
        return text("avatar");
    }

    /** The session token the server gave at login (UserDataEntity.login_token). */
    public synchronized String getToken() {
        return text("login_token");
    }

    /** The IM account of the user: the uid as text, or "" when logged out. */
    public synchronized String getAccount() {
        return isLogin() ? String.valueOf(getUid()) : "";
    }

    /** The IM password that came with the user data, or "". */
    public synchronized String getPassword() {
        return text("im_password");
    }

    /** True when the user's data marks a site administrator (is_admin == 1). */
    public synchronized boolean isAdmin() {
        return data.getIntValue("is_admin") == 1;
    }

    /** True when the user's data marks party-branch mode (dangzhibu == 1). */
    public synchronized boolean isDangZhiBuMode() {
        return data.getIntValue("dangzhibu") == 1;
    }

    /** The stored user as an entity, or null when nobody is logged in. */
    public synchronized UserDataEntity getUserData() {
        return isLogin() ? data.toJavaObject(UserDataEntity.class) : null;
    }

    public UserDataEntity getUserInfo() {
        return getUserData();
    }

    /**
     * Merges the entity's non-null values into the stored user; on an empty session this stores
     * the whole user, which logs it in.
     */
    public synchronized void updateUserData(UserDataEntity entity) {
        if (entity == null) {
            return;
        }
        JSONObject update = (JSONObject) JSON.toJSON(entity);
        for (String key : update.keySet()) {
            Object value = update.get(key);
            if (value != null) {
                data.put(key, value);
            }
        }
        save();
    }

    /** Stores the user's id; an id above 0 makes the session logged in. */
    public synchronized void setUid(int uid) {
        data.put("user_id", uid);
        save();
    }

    public synchronized void setUserName(String userName) {
        data.put("username", userName);
        save();
    }

    public synchronized void setPhone(String phone) {
        data.put("phone", phone);
        save();
    }

    /** Logs out: forgets the stored user. */
    public synchronized void clear() {
        data = new JSONObject();
        AppPreferences.getInstance().putString(KEY, null);
    }

    private String text(String key) {
        String value = data.getString(key);
        return value == null ? "" : value;
    }
}
