/*
 * Exercises password, third-party and SMS login and phone registration. Each screen is built with
 * Robolectric, its fields are filled, and the test checks both the UserSession that results and
 * what the server recorded. loggedOut clears the session before every test, so each test starts
 * logged out. Small helpers build the LoginFragment, type into an EditText by id, and read the
 * class name of the next Activity started. Users, third-party bindings, SMS codes and the request
 * log all come from the inherited server field.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.login.LoginSmsActivity;
import com.pelmevex.app63481.activity.login.RegistFillCodeActivity;
import com.pelmevex.app63481.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app63481.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app63481.activity.login.RegistUserInfoActivity;
import com.pelmevex.app63481.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app63481.fragment.LoginFragment;
import com.qianfanyun.base.entity.event.LoginEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login and register jobs, each through its screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest extends JobsTestBase {

    /**
     * Runs before each test; without it, a session left by an earlier test would make the isLogin
     * waits pass at once.
     */
    @Before
    public void loggedOut() {
        UserSession.getInstance().clear();
    }

    /**
     * Returns the class name of the next Activity the given one started, or null if none.
     * getNextStartedActivity removes that Intent from the queue, so a second call sees the one
     * after it.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static LoginFragment loginScreen() throws InterruptedException {
        // The Intent carries canStPrivacy=false, the same extra the SMS screen is built with
        // further down.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("canStPrivacy", false)).setup().get();
        // Assumes LoginFragment is the first fragment the activity holds; any other fragment at
        // index 0 fails the cast.
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // loginProgressDialog is only set some time after setup, and the tests read it, so the
        // helper returns only once it is non-null.
        reach(() -> fragment.loginProgressDialog != null);
        return fragment;
    }

    /**
     * Sets the text directly: any TextWatcher on the field still fires, but no key events are
     * sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void passwordLoginSavesTheSession() throws Exception {
        LoginFragment login = loginScreen();
        type(login.getActivity(), R.id.username, "alice");
        type(login.getActivity(), R.id.password, "123456");
        // attemptLogin reads the two fields typed just above.
        login.attemptLogin();

        // The login completes after attemptLogin returns, so the test waits for the session
        // instead of checking it at once.
        reach(() -> UserSession.getInstance().isLogin());
        // The uid saved in the session must be the server's id for alice.
        assertEquals(server.store().userByName("alice").id, UserSession.getInstance().getUid());
        assertFalse(UserSession.getInstance().getToken().isEmpty());
        // the request went out as a JSON body (the fastjson converter), the password Base64-encoded
        assertTrue(server.requests().stream().anyMatch(q -> q.startsWith("POST /user/login {") && q.contains("\"password\":\"MTIzNDU2")));
    }

    @Test
    public void wrongPasswordReEnablesTheInputs() throws Exception {
        LoginFragment login = loginScreen();
        type(login.getActivity(), R.id.username, "alice");
        type(login.getActivity(), R.id.password, "wrong1");
        login.attemptLogin();
        // Right after attemptLogin, the username field is disabled while the request is in flight.
        assertFalse(login.getActivity().findViewById(R.id.username).isEnabled());

        // A failed login re-enables the field; the test waits for that before it checks the
        // session, the dialog and the toast.
        reach(() -> login.getActivity().findViewById(R.id.username).isEnabled());
        assertFalse(UserSession.getInstance().isLogin());
        assertFalse(login.loginProgressDialog.isShowing());
        // the other ret reaches NetErrorHandler, which toasts the server's text
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdPartyLoginLogsInOrAsksForAProfile() throws Exception {
        LoginFragment login = loginScreen();
        // an open id bound to bob logs bob in
        server.store().userByName("bob").third.put("wechat", "wx-bob");
        // The open id wx-bob was bound to bob just above, so the server resolves it to bob's
        // account.
        login.requestThirdPartyLogin("wechat", "wx-bob", "u-bob", "Bob");
        reach(() -> UserSession.getInstance().isLogin());
        assertEquals(server.store().userByName("bob").id, UserSession.getInstance().getUid());
        // Once the login succeeds, the auth progress dialog must be dismissed.
        assertFalse(login.authProgressDialog.isShowing());

        // an unknown one (ret 1008) goes on to fill in a profile
        UserSession.getInstance().clear();
        login.requestThirdPartyLogin("wechat", "wx-new", "u-new", "New");
        // The session stays empty in this case and cannot be waited on, so the test waits for both
        // the third-login request and the dialog closing.
        reach(() -> server.saw("user/third-login") && !login.authProgressDialog.isShowing());
        // An unbound open id leads to ThirdLoginFillUserInfoActivity instead of creating a
        // session.
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), started(login.getActivity()));
        assertFalse(UserSession.getInstance().isLogin());
    }

    /**
     * Collects every LoginEvent delivered to its public onEvent method by the bus it is registered
     * on.
     */
    public static class LoginEvents {
        public final List<LoginEvent> got = new ArrayList<>();

        public void onEvent(LoginEvent event) {
            got.add(event);
        }
    }

    @Test
    public void thirdPartyLoginTellsTheLoggedInUsersId() throws Exception {
        LoginFragment login = loginScreen();
        server.store().userByName("bob").third.put("wechat", "wx-bob");
        LoginEvents events = new LoginEvents();
        // Registered before the login so the event is not missed; the finally block unregisters it
        // so later tests do not add to this list.
        MyApplication.getBus().register(events);
        try {
            login.requestThirdPartyLogin("wechat", "wx-bob", "u-bob", "Bob");
            reach(() -> !events.got.isEmpty());
            // The first event received must carry bob's uid.
            assertEquals(server.store().userByName("bob").id, events.got.get(0).getUid());
        } finally {
            MyApplication.getBus().unregister(events);
        }
    }

    @Test
    public void smsLoginSendsTheCodeThenLogsIn() throws Exception {
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class,
                new Intent().putExtra("canStPrivacy", false).putExtra("phone", "13800000002")).setup().get();
        // tv_get_message is the get-code control; after a code is sent, its text turns into a
        // countdown.
        TextView getCode = sms.findViewById(R.id.tv_get_message);
        getCode.performClick();
        // A countdown text with this suffix shows the code request went through, and while it
        // counts the control is not clickable.
        reach(() -> getCode.getText().toString().endsWith("秒后重获"));
        assertFalse(getCode.isClickable());

        // The code the server issued to this phone is read back and typed into the check field.
        type(sms, R.id.et_check_sms, server.lastCode("13800000002"));
        sms.findViewById(R.id.btn_login).performClick();
        reach(() -> UserSession.getInstance().isLogin());
        // The phone number given in the Intent belongs to bob in the server's data, so bob is the
        // one logged in.
        assertEquals(server.store().userByName("bob").id, UserSession.getInstance().getUid());
        // After a successful login, the SMS screen finishes itself.
        assertTrue(sms.isFinishing());
    }

    @Test
    public void smsCodeForAnUnknownPhoneLeadsToRegistering() throws Exception {
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class,
                new Intent().putExtra("canStPrivacy", false).putExtra("phone", "13900000009")).setup().get();
        sms.findViewById(R.id.tv_get_message).performClick();
        // No user has this phone, so requesting a code moves on to RegistUserInfoActivity. Because
        // started() consumes each Intent it checks, the condition keeps polling until that one
        // turns up.
        reach(() -> RegistUserInfoActivity.class.getName().equals(started(sms)));
    }

    @Test
    public void registerSendsTheCodeThenCreatesTheUser() throws Exception {
        RegistIdentifyPhoneActivity phone = Robolectric.buildActivity(RegistIdentifyPhoneActivity.class).setup().get();
        // The screen requests an image verify code when it opens, and the test waits for that
        // request before sending the SMS.
        reach(() -> server.saw("user/image-verify-code"));
        // sendSmsCode is called directly, which skips typing in the image code.
        phone.sendSmsCode("13900000001");
        reach(() -> RegistFillCodeActivity.class.getName().equals(started(phone)));
        // The server must have issued a code for this number.
        assertNotNull(server.lastCode("13900000001"));

        // RegistUserInfoActivity is built on its own, with the phone passed under
        // regist_key_phone_number.
        RegistUserInfoActivity info = Robolectric.buildActivity(RegistUserInfoActivity.class,
                new Intent().putExtra("regist_key_phone_number", "13900000001")).setup().get();
        type(info, R.id.username, "carol");
        type(info, R.id.password, "abc123");
        // validateAndRegist checks the typed fields and registers the user. Success opens the
        // avatar upload screen, and the session then belongs to carol.
        info.validateAndRegist();
        reach(() -> RegistUploadAvatarActivity.class.getName().equals(started(info)));
        assertEquals(server.store().userByName("carol").id, UserSession.getInstance().getUid());
    }
}
