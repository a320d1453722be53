package chat;

import com.qianfan.qfim.core.ImCore;
import com.qianfanyun.base.entity.BaseEntity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import api.ChatService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import session.UserSession;

/**
 * Logs the IM core in as the signed-in user: the server gives the user's IM account
 * (user/im-account), then {@link ImCore#login()} logs that account in, which posts the chat
 * refresh (MyApplication's onLoginSuccess). Tracks which user IM is logged in as, so MyApplication
 * logs IM in again after a user change.
 */
public class ImLoginManager {

    public static final ImLoginManager INSTANCE = new ImLoginManager();

    /** The uid IM is logged in as (or logging in as), 0 for none. */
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
        if (!UserSession.getInstance().isLogin()) {
            logout();
            return;
        }
        final int uid = UserSession.getInstance().getUid();
        loggedInUid = uid;
        // asked once the caller's turn is over: a login flow may log the old session out and in
        // again right after this call, and the request must carry the session that then stands
        new Handler(Looper.getMainLooper()).post(() -> requestAccount(uid));
    }

    /** Asks the server for the IM account of uid and logs the IM core in with it. */
    private void requestAccount(final int uid) {
        if (uid != UserSession.getInstance().getUid()) {
            forget(uid);
            return;
        }
        ApiClient.getInstance().createService(ChatService.class).getImAccount().enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // the account the server gives is the one the IM core logs in (the session's)
                if (uid == UserSession.getInstance().getUid() && !TextUtils.isEmpty(response.getData())
                        && response.getData().equals(ImCore.INSTANCE.currentAccount())) {
                    ImCore.INSTANCE.login();
                } else {
                    forget(uid);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                forget(uid);
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpCode) {
                forget(uid);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Logs IM out (the user logged out). */
    public synchronized void logout() {
        loggedInUid = 0;
        ImCore.INSTANCE.logout();
    }

    /** The login as uid failed: the next start tries again. */
    private synchronized void forget(int uid) {
        if (loggedInUid == uid) {
            loggedInUid = 0;
        }
    }
}
