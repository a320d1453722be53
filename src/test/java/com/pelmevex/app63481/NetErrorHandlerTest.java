/*
 * Tests how server return codes and failed requests reach NetErrorHandler and what the user then
 * sees. Session codes log the user out, show a toast and start the login screen, unless the
 * request was a thread post. A frozen-account code opens a dialog, and other codes toast their
 * message unless the path or the current screen keeps them quiet. A refused connection puts the
 * screen's loading view into its failed state. Each case starts logged out, with no toasts and
 * with SessionExpiryHandler's repeat window reset, so one case's handled code never swallows the
 * next.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.TagDetailActivity;
import com.pelmevex.app63481.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app63481.base.retrofit.HostManager;
import com.pelmevex.app63481.base.retrofit.NetErrorHandler;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.AppInfoUtils;
import com.pelmevex.app63481.util.SessionExpiryHandler;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import callback.ApiCallback;
import dialog.TitleMessageDialog;
import network.ApiClient;
import retrofit2.Call;
import session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Server return codes and failed requests, as the app's Retrofit callbacks hand them to NetErrorHandler. */
@RunWith(RobolectricTestRunner.class)
public class NetErrorHandlerTest extends JobsTestBase {

    /**
     * Runs before every test, and is also called by hand inside
     * otherSessionCodesEndTheSessionButNotWhenPosting to reset state between the codes it loops
     * over.
     */
    @Before
    public void loggedOut() throws Exception {
        // Clears any session an earlier test left behind, so each test decides for itself whether
        // it is logged in.
        AccountUtil.logout(null);
        // The toast assertions read the latest toast and the total count, so toasts from earlier
        // cases must not remain.
        ShadowToast.reset();
        // SessionExpiryHandler counts repeated codes within 3 s once; each case starts a fresh window
        java.lang.reflect.Field last = SessionExpiryHandler.class.getDeclaredField("lastHandled");
        last.setAccessible(true);
        // Putting zero in the static field makes the next code count as a first occurrence rather
        // than a repeat inside the window.
        last.setLong(null, 0L);
    }

    /** A Retrofit callback that records the answer's ret (-1 until an answer came). */
    private static final class Recorder<T> extends ApiCallback<T> {
        /**
         * An AtomicInteger because the test thread polls the value while the callback may run
         * elsewhere; 0 means success and any other value is the code the server returned.
         */
        final AtomicInteger ret = new AtomicInteger(-1);

        @Override
        public void onSuc(T response) {
            ret.set(0);
        }

        @Override
        public void onOtherRet(T response, int code) {
            ret.set(code);
        }

        @Override
        public void onFail(Call<T> call, Throwable t, int httpCode) {
        }

        @Override
        public void onAfter() {
        }
    }

    @Test
    public void refusedSessionLogsOutAndOpensLogin() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // logged in here, but the server knows no such session
        AccountUtil.onLoginSuccess(demoUser());

        Recorder<BaseEntity<PrivateStatusEntity.Data>> call = new Recorder<>();
        ApiClient.getInstance().create(UserService.class).getPrivateInfo().enqueue(call);
        await(() -> call.ret.get() != -1);

        // Either session code passes, and the message shows the code that actually came back.
        assertTrue(call.ret.get() + "", call.ret.get() == 401 || call.ret.get() == 2005);
        assertFalse(UserSession.getInstance().isLogin());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so each start is consumed once.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherSessionCodesEndTheSessionButNotWhenPosting() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pass logs in afresh after loggedOut has reset the repeat window; without that reset
        // the second code, arriving within 3 s, would be treated as a repeat and ignored.
        for (int code : new int[]{2005, 401, 2006, 2007}) {
            loggedOut();
            AccountUtil.onLoginSuccess(demoUser());
            NetErrorHandler.handleRet(code, "", "/user/center");
            assertFalse(code + "", UserSession.getInstance().isLogin());
            assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
        // Only the toast from the last pass, code 2007, is checked here.
        assertEquals("账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());

        // 2006 while publishing a thread keeps the session
        loggedOut();
        AccountUtil.onLoginSuccess(demoUser());
        NetErrorHandler.handleRet(2006, "", "/forum/post-new-thread");
        assertTrue(UserSession.getInstance().isLogin());
        // Null is expected because every pass of the loop has already consumed its own
        // login-screen start.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static UserDataEntity demoUser() {
        UserDataEntity user = new UserDataEntity();
        user.setUser_id(1);
        user.setUsername("demo");
        user.setLogin_token("t");
        return user;
    }

    @Test
    public void frozenAccountShowsTheFrozenDialog() {
        // Only a resumed activity is needed here, to serve as the foreground screen for the
        // dialog; no reference to it is kept.
        Robolectric.buildActivity(Activity.class).setup();
        NetErrorHandler.handleRet(4, "联系客服", "/user/login");
        // Runs queued main-looper work, so a dialog posted rather than shown directly exists
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        TitleMessageDialog dialog = (TitleMessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> title = new ArrayList<>();
        // Searches the dialog's view tree for the title text; exactly one view must match.
        dialog.getWindow().getDecorView().findViewsWithText(title, "账号已被冻结", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, title.size());
    }

    @Test
    public void toastRules() {
        Robolectric.buildActivity(Activity.class).setup();
        // An ordinary code with a non-empty message on an ordinary path is toasted as is.
        NetErrorHandler.handleRet(999, "bad", "x");
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
        // a quiet path and an empty text show nothing
        NetErrorHandler.handleRet(999, "no", "/user/account-del");
        NetErrorHandler.handleRet(999, "", "x");
        // The count stays at 1 because the quiet path and the empty message added no toast.
        assertEquals(1, ShadowToast.shownToastCount());
        // a refused code request is toasted, except on the register screen
        NetErrorHandler.handleRet(999, "code", "/user/send-verify-code");
        assertEquals("code", ShadowToast.getTextOfLatestToast());
        // From this point the register screen is the top activity, and a refused code request is
        // no longer toasted.
        Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup();
        NetErrorHandler.handleRet(999, "again", "/user/send-verify-code");
        // The latest toast is still "code" from the previous call.
        assertNotEquals("again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedCodeRequestAnsweredAfterTheLastScreenClosedIsToasted() {
        // the screen that sent the request is gone when the answer comes
        Robolectric.buildActivity(Activity.class).setup().destroy();
        // No activity is alive at this point, yet the message must still be toasted.
        NetErrorHandler.handleRet(999, "code", "/user/send-verify-code");
        assertEquals("code", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRequestShowsTheScreensFailedView() throws Exception {
        // HOST is static and shared, so it is saved here and restored in finally for later tests.
        String host = HostManager.HOST;
        // Port 1 on loopback refuses the connection at once, so the request fails without any HTTP
        // answer.
        HostManager.HOST = "http://127.0.0.1:1/"; // nothing listens there: the server is down
        try {
            TagDetailActivity screen = Robolectric.buildActivity(TagDetailActivity.class,
                    new Intent().putExtra("tag_id", "1")).setup().get();
            await(() -> screen.mLoadingView.getState() == LoadingView.STATE_FAILED);

            assertEquals(LoadingView.STATE_FAILED, screen.mLoadingView.getState());
            // NO_HTTP_CODE because the connection failed before any status line arrived.
            assertEquals(ApiCallback.NO_HTTP_CODE, screen.mLoadingView.getLastErrorCode());
            // the app's listener records the failed path (a screen of an earlier test may fail a request of its own too)
            assertTrue(AppInfoUtils.getFailures().toString(),
                    AppInfoUtils.getFailures().stream().anyMatch(path -> path.contains("home/tag-detail")));
        } finally {
            HostManager.HOST = host;
        }
    }
}
