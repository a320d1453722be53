/*
 * Drives logged-in screens and helpers of the app against the test server and checks what each API
 * call leaves behind: account deletion, the third-party binding check on withdrawal, greetings,
 * the meet choice and the tribe tab feed. A test that needs a user logs in with loginAs, builds
 * the screen under Robolectric and triggers the call. It then hands reach a condition on the
 * screen, a dialog, a toast or the server's record of requests. The @Before step clears
 * UserSession so one test's login does not carry into the next.
 */
package com.pelmevex.app63481;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pelmevex.app63481.activity.My.wallet.MyWalletWithdrawalActivity;
import com.pelmevex.app63481.activity.Setting.AccountLogoutActivity;
import com.pelmevex.app63481.fragment.circle.DangZhiBuChildFragment;
import com.pelmevex.app63481.fragment.person.DataListFragment;
import com.pelmevex.app63481.util.DatingHiUtil;
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import api.UserAccountService;
import dialog.TitleMessageDialog;
import kotlin.Unit;
import network.ApiClient;
import session.UserSession;
import store.UserDataStore;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The API jobs of logged-in screens, each through the screen or helper that makes the call. */
@RunWith(RobolectricTestRunner.class)
public class ApiJobsTest extends JobsTestBase {

    /**
     * Runs before each test, so a session left by an earlier test cannot make a case pass or
     * change which user a request is sent as.
     */
    @Before
    public void loggedOut() {
        UserSession.getInstance().clear();
    }

    /** Logs in as the app does after a password login: the server's user becomes the session's. */
    private static int loginAs(String name) throws Exception {
        // loginAs always sends the password 123456, so each name it is given must have that
        // password on the server.
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", "123456");
        // The call is made synchronously with execute(), so the user is saved before any screen is
        // built; a refused login surfaces as an exception from this chain, not as an assertion
        // failure.
        UserDataEntity user = ApiClient.getInstance().create(UserAccountService.class).login(params).execute().body().getData();
        UserDataStore.getInstance().saveUser(user);
        return user.getUser_id();
    }

    /**
     * Hosts the fragment in the content view of a fresh AppCompatActivity; commitNow adds it
     * synchronously, so getView() can be used as soon as show returns.
     */
    private static <F extends Fragment> F show(F fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * True only when the newest dialog is a TitleMessageDialog that is still showing with exactly
     * the given title; an older dialog or a dismissed one does not count.
     */
    private static boolean dialogShows(String title) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof TitleMessageDialog && dialog.isShowing()
                && title.equals(((TitleMessageDialog) dialog).getTitleView().getText().toString());
    }

    @Test
    public void accountDeletionShowsUnderReviewThenLogsOut() throws Exception {
        loginAs("bob");
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class,
                new Intent().putExtra("delete_user_agreement", "注销须知")).setup().get();
        // Checks the agreement box and then applies; the title passed to dialogShows is the one
        // shown while the deletion is under review.
        screen.findViewById(R.id.iv_check).performClick();
        screen.findViewById(R.id.applyBtn_logout).performClick();
        reach(() -> dialogShows("审核中"));

        ((TitleMessageDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // Confirming that dialog must both end the session and finish the screen.
        assertFalse(UserSession.getInstance().isLogin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void accountDeletionRefusedShowsTheServerText() throws Exception {
        loginAs("alice");
        AccountLogoutActivity screen = Robolectric.buildActivity(AccountLogoutActivity.class,
                new Intent().putExtra("delete_user_agreement", "注销须知")).setup().get();
        // the session ends on the server (ret 2005), so the request is refused
        server.expireSessions(UserSession.getInstance().getUid());
        // Calls requestLogout directly, without the check box or the button; with the session
        // expired on the server, the refusal comes back in a dialog with the title passed to
        // dialogShows.
        screen.requestLogout();
        reach(() -> dialogShows("提示"));
        // Only checks that the refusal text is non-empty, so the test holds for any wording the
        // server sends.
        assertFalse(((TitleMessageDialog) ShadowDialog.getLatestDialog()).getContentTextView().getText().toString().isEmpty());
    }

    @Test
    public void withdrawBindCheckBindsAFreeWechatOrWarnsOfAnotherUser() throws Exception {
        loginAs("demo");
        MyWalletWithdrawalActivity wallet = Robolectric.buildActivity(MyWalletWithdrawalActivity.class).setup().get();
        // No user holds wx-free, so the check binds it to demo; the condition reads demo's
        // third-party map in the server's store.
        wallet.checkThirdPartyBinding(wallet, "wechat", "wx-free", "u-free", "微信昵称");
        reach(() -> "wx-free".equals(server.store().userByName("demo").third.get("wechat")));
        // The progress dialog must close once the binding is done, not only the server state
        // change.
        reach(() -> !wallet.progressDialog.isShowing());

        // a WeChat bound to bob: the dialog offers to look at that binding
        server.store().userByName("bob").third.put("wechat", "wx-bob");
        // Same check with the id that is already in bob's map: nothing is bound, a
        // Custom2btnDialog carries the message and the progress dialog is closed again.
        wallet.checkThirdPartyBinding(wallet, "wechat", "wx-bob", "u-bob", "Bob");
        reach(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
        assertEquals("该三方账号已绑定了其他用户",
                ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getContentTextView().getText().toString());
        assertFalse(wallet.progressDialog.isShowing());
    }

    @Test
    public void greetingsLoadAndSayHi() throws Exception {
        loginAs("demo");
        int alice = server.store().userByName("alice").id;
        AtomicInteger status = new AtomicInteger(-1);
        // loadPaiHi answers through a callback; status starts at -1 so the condition can tell the
        // callback ran, and 0 is the code this test expects.
        DatingHiUtil.INSTANCE.loadPaiHi(alice, (response, code) -> {
            status.set(code);
            return Unit.INSTANCE;
        });
        reach(() -> status.get() >= 0);
        assertEquals(0, status.get());

        // A resumed activity is set up before sayHi; success is read from the latest toast and
        // from the server's request log.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        DatingHiUtil.INSTANCE.sayHi(alice, 1);
        reach(() -> "打招呼成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.saw("meet/say-hi"));
    }

    @Test
    public void greetingsWithoutAServerReportFailure() throws Exception {
        // With the server stopped the request cannot succeed, and the callback must report code 2.
        server.stop();
        AtomicInteger status = new AtomicInteger(-1);
        try {
            DatingHiUtil.INSTANCE.loadPaiHi(1, (response, code) -> {
                status.set(code);
                return Unit.INSTANCE;
            });
            reach(() -> status.get() == 2);
        } finally {
            // The server is restarted on the configured port even if the wait fails, and the new
            // instance is put back in the shared server field for later tests.
            server = StubServer.start(StubServer.settingPort());
        }
    }

    @Test
    public void meetChoiceIsSent() throws Exception {
        loginAs("demo");
        int alice = server.store().userByName("alice").id;
        // The data list is shown for alice and its loading view is waited on, so the first load is
        // done before the refresh message goes out.
        DataListFragment data = show(DataListFragment.newInstance(alice));
        LoadingView loading = find(data.getView(), LoadingView.class);
        reach(() -> !loading.isShowing());
        // the liker list's refresh message: 3 likers shown
        Message refresh = data.messageHandler.obtainMessage(1);
        Bundle count = new Bundle();
        count.putInt("COUNT", 3);
        refresh.setData(count);
        refresh.sendToTarget();
        reach(() -> server.requests().stream().anyMatch(r -> r.startsWith("POST /meet/choice")
                && r.contains("user_id=" + alice) && r.contains("times=3")));
    }

    @Test
    public void tribeTabShowsTheFeedAndTakesTheNextCursor() throws Exception {
        // Takes the first tribe id the store's key set yields; the test needs only that this tribe
        // exists.
        int tribe = server.store().tribes.keySet().iterator().next();
        DangZhiBuChildFragment tab = show(DangZhiBuChildFragment.newInstance(0, tribe));
        QfPullRefreshRecycleView list = tab.getView().findViewById(R.id.recyclerView);
        reach(() -> list.getRecycleView().getAdapter().getItemCount() > 1);
        // one page holds the tribe's threads, so there is no next page: the cursor is the server's ""
        assertEquals("", tab.cursors);
    }

    @Test
    public void tribeTabOfAnUnknownTribeShowsTheFailure() throws Exception {
        // The store is taken not to hold tribe 999, so the load fails and the loading view must
        // reach STATE_FAILED.
        DangZhiBuChildFragment tab = show(DangZhiBuChildFragment.newInstance(0, 999));
        LoadingView loading = find(tab.getView(), LoadingView.class);
        reach(() -> loading.getState() == LoadingView.STATE_FAILED);
    }

}
