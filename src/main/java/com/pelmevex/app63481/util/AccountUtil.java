package com.pelmevex.app63481.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import com.greendao.UserLoginEntityDao;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import config.AppConfig;
import db.UserLoginDbHelper;
import preferences.AppPreferences;
import session.UserSession;

/**
 * Account bookkeeping: log in / log out of the session, the list of accounts that signed in on
 * this device (for the account switcher and the login drop-down) and how each one logged in.
 */
public final class AccountUtil {

    /** Pref key of the "logged in" flag. */
    public static final String PREF_LOGGED_IN = "is_logined";
    private static final String PREF_LOGIN_TYPE = "login_type_";
    private static final String PREF_ACCOUNTS = "device_login_uids";
    private static final String PREF_THIRD = "third_login_";
    /** Login type of an SMS-code login, as recorded by {@link #recordLogin}. */
    public static final String TYPE_SMS = "SMS";

    /** Progress of a logout. */
    public interface LogoutCallback {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    private AccountUtil() {
    }

    // ---- session ----

    /** Logs the current user out (session and logged-in flag), reporting to callback. */
    public static void logout(LogoutCallback callback) {
        if (callback != null) {
            callback.onStart();
        }
        try {
            UserSession.getInstance().clear();
            AppPreferences.getInstance().putBoolean(PREF_LOGGED_IN, false);
            chat.ImLoginManager.INSTANCE.logout();
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(String.valueOf(e.getMessage()));
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void logoutWithCallback(LogoutCallback callback) {
        logout(callback);
    }

    /** Makes user the logged-in user of the session. */
    public static void onLoginSuccess(UserDataEntity user) {
        if (user == null) {
            return;
        }
        UserSession.getInstance().updateUserData(user);
        AppPreferences.getInstance().putBoolean(PREF_LOGGED_IN, true);
    }

    /** Re-reads the stored user into the session. */
    public static void refreshUserInfo() {
        UserSession.getInstance().reload();
    }

    /** Forgets what is kept locally for the user uid: session (if it is the current one) and login type. */
    public static void deleteLocalData(int uid) {
        if (UserSession.getInstance().getUid() == uid) {
            UserSession.getInstance().clear();
            AppPreferences.getInstance().putBoolean(PREF_LOGGED_IN, false);
        }
        AppPreferences.getInstance().putString(PREF_LOGIN_TYPE + uid, null);
    }

    /**
     * True when a login must not go on: in base-function mode (toast), or when account is the
     * account already logged in (toast).
     */
    public static boolean interceptLogin(Context context, String account) {
        if (AppConfig.baseFunctionMode) {
            toast(context, "基础功能模式下无法登录");
            return true;
        }
        UserSession session = UserSession.getInstance();
        if (session.isLogin() && account != null && account.equals(session.getAccount())) {
            toast(context, "该账号已登录");
            return true;
        }
        return false;
    }

    /** True (with a toast) when registering is not possible: in base-function mode. */
    public static boolean interceptRegister(Context context) {
        if (AppConfig.baseFunctionMode) {
            toast(context, "基础功能模式下无法注册");
            return true;
        }
        return false;
    }

    /** Shows a server message in a dialog with one button. */
    public static void showMessage(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("确定", null).show();
    }

    // ---- accounts on this device ----

    /** All accounts that logged in on this device, in the order they were first stored. */
    public static List<UserLoginEntity> getLoginUsers() {
        List<UserLoginEntity> list = new ArrayList<>();
        for (int uid : storedUids()) {
            UserLoginEntity entity = UserLoginDbHelper.getInstance().queryBuilder()
                    .where(UserLoginEntityDao.Properties.Uid.eq(uid)).unique();
            if (entity != null) {
                list.add(entity);
            }
        }
        return list;
    }

    /** The uids of the stored device accounts (pref PREF_ACCOUNTS, comma separated). */
    private static List<Integer> storedUids() {
        List<Integer> uids = new ArrayList<>();
        String text = AppPreferences.getInstance().getString(PREF_ACCOUNTS, "");
        for (String part : text.split(",")) {
            if (!part.isEmpty()) {
                try {
                    uids.add(Integer.parseInt(part));
                } catch (NumberFormatException ignored) {
                    // skip a damaged entry
                }
            }
        }
        return uids;
    }

    private static void storeUids(List<Integer> uids) {
        StringBuilder sb = new StringBuilder();
        for (Integer uid : uids) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(uid);
        }
        AppPreferences.getInstance().putString(PREF_ACCOUNTS, sb.toString());
    }

    public static List<UserLoginEntity> getLoginAccountList() {
        return getLoginUsers();
    }

    /** The stored account of uid, or null. */
    public static UserLoginEntity getLoginUser(int uid) {
        for (UserLoginEntity entity : getLoginUsers()) {
            if (entity.getUid() == uid) {
                return entity;
            }
        }
        return null;
    }

    /** Stores the user as a device account, with no password. */
    public static void saveLoginUser(UserDataEntity user) {
        saveLoginAccount(user, null);
    }

    /** Stores the user as a device account; the password is kept Base64-encoded. */
    public static void saveLoginAccount(UserDataEntity user, String password) {
        if (user == null) {
            return;
        }
        UserLoginEntity entity = getLoginUser(user.getUser_id());
        if (entity == null) {
            entity = new UserLoginEntity();
            entity.setUid(user.getUser_id());
        }
        entity.setUserName(user.getUsername());
        if (password != null) {
            entity.setUserPassword(Base64.encodeToString(password.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        }
        UserLoginDbHelper.getInstance().update(entity);
        List<Integer> uids = storedUids();
        if (!uids.contains(user.getUser_id())) {
            uids.add(user.getUser_id());
            storeUids(uids);
        }
    }

    /** Removes the device account of uid. */
    public static void deleteAccount(int uid) {
        UserLoginEntity entity = getLoginUser(uid);
        if (entity != null) {
            UserLoginDbHelper.getInstance().delete(entity);
        }
        List<Integer> uids = storedUids();
        uids.remove(Integer.valueOf(uid));
        storeUids(uids);
    }

    /** Logs the user in and stores the device account (no password). */
    public static void saveAccountInfo(UserDataEntity user) {
        saveAccountInfo(user, null);
    }

    /** Logs the user in and stores the device account with its password. */
    public static void saveAccountInfo(UserDataEntity user, String password) {
        onLoginSuccess(user);
        saveLoginAccount(user, password);
    }

    /** Stores the user's data in the session. */
    public static void saveUserInfo(UserDataEntity user) {
        if (user != null) {
            UserSession.getInstance().updateUserData(user);
        }
    }

    /** After an SMS login: logs in, stores the account and records the mobile number. */
    public static void saveAccount(UserDataEntity user, String mobile) {
        onLoginSuccess(user);
        saveLoginAccount(user, null);
        if (mobile != null) {
            UserSession.getInstance().setPhone(mobile);
        }
        if (user != null) {
            saveLoginType(TYPE_SMS, user.getUser_id());
        }
    }

    /** After a third-party login: stores the account and which platform ids it used. */
    public static void saveThirdLoginAccount(UserDataEntity user, String thirdType, String openId, String unionId) {
        if (user == null) {
            return;
        }
        saveLoginAccount(user, null);
        saveLoginType(thirdType, user.getUser_id());
        AppPreferences.getInstance().putString(PREF_THIRD + user.getUser_id(), thirdType + "|" + openId + "|" + unionId);
    }

    /** Records how uid logged in ("SMS", a third-party type, or null for a password login). */
    public static void saveLoginType(String type, int uid) {
        AppPreferences.getInstance().putString(PREF_LOGIN_TYPE + uid, type);
    }

    public static void recordLogin(String type, int uid) {
        saveLoginType(type, uid);
    }

    /** True when uid last logged in with an SMS code (so it has no saved password). */
    public static boolean isSmsLoginAccount(int uid) {
        return TYPE_SMS.equals(AppPreferences.getInstance().getString(PREF_LOGIN_TYPE + uid, null));
    }

    private static void toast(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
