/*
 * Drives sign-in, registration, account binding and web-view jobs under Robolectric, each started
 * the way the app starts it: a link handed to StartActivity, an Intent carrying the extras a
 * caller would put, or a direct build. Results are checked against the server helper's recorded
 * requests and its store of users. The typed nextStarted polls the application's started-activity
 * queue and drops intents until one names the wanted class, and show then builds that intent into
 * a set-up activity. Tests that swap the config's base settings or a preference put the old value
 * back in finally, because these objects outlive a single test.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app63481.activity.GuideActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.pelmevex.app63481.activity.Setting.help.X5SettingActivity;
import com.pelmevex.app63481.activity.login.BindAccountActivity;
import com.pelmevex.app63481.activity.login.BindExceptionActivity;
import com.pelmevex.app63481.activity.login.RegistFillCodeActivity;
import com.pelmevex.app63481.activity.login.RegistIdentifyPhoneActivity;
import com.pelmevex.app63481.activity.login.RegistUploadAvatarActivity;
import com.pelmevex.app63481.activity.login.RegistUserInfoActivity;
import com.pelmevex.app63481.activity.login.SelectCountryActivity;
import com.pelmevex.app63481.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app63481.fragment.LoginFragment;
import com.pelmevex.app63481.fragment.LoginWxFragment;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.webviewlibrary.SystemWebviewActivity;
import com.pelmevex.app63481.webviewlibrary.WebPermissionUtils;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.App_guide_img;
import com.qianfanyun.skinlibrary.bean.config.Base_setting;
import com.qianfanyun.skinlibrary.bean.config.Config;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.qfwebview.customx5.CustomWebviewX5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.viewpager.widget.ViewPager;
import api.UserAccountService;
import network.ApiClient;
import preferences.AppPreferences;
import session.UserSession;
import stubserver.StubServer;
import webview.CommonWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in, registration and the web layer, each job from where the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class SignInWebJobsTest extends JobsTestBase {

    /**
     * Runs before each test: clearing the session undoes any loginAs from an earlier test.
     * privacyAgreed is a static flag that every test class shares, so it is set true here, and the
     * tests in this class never pass a consent dialog.
     */
    @Before
    public void loggedOut() {
        UserSession.getInstance().clear();
        BaseSettingUtils.privacyAgreed = true;
    }

    /** The next screen started by anyone (the app's screens start from their own or the app context). */
    private static Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled, because a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Reads the application's queue, not one activity's, so starts made from the app context
        // are seen too. getNextStartedActivity removes the intent it returns, so each successful
        // poll consumes one start.
        reach(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Consumes and discards every started intent until one targets the given class. Starts of
     * other screens made along the way are lost to later calls. If the wanted screen never starts,
     * the wait ends however reach ends it.
     */
    private static Intent nextStarted(Class<? extends Activity> screen) throws InterruptedException {
        Intent next;
        do {
            next = nextStarted();
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** Opens an app link as a link handed to the app does: StartActivity with ACTION_VIEW. */
    private static void openLink(String link) {
        // The built StartActivity is not kept; only what it starts matters, and that is read back
        // through nextStarted.
        Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
    }

    /**
     * setup() runs the lifecycle through resume, so the screen's views exist for findViewById as
     * soon as this returns.
     */
    private static <A extends Activity> A show(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The view must be an EditText or the cast throws. setText fills the field without key events,
     * which is enough for code that reads the text on a click.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Signs in by calling the login endpoint synchronously with the fixed password "123456",
     * without going through any screen. saveAccountInfo then stores the returned user, so the app
     * acts as signed in without any screen showing.
     */
    private static UserDataEntity loginAs(String name) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", "123456");
        UserDataEntity user = ApiClient.getInstance().create(UserAccountService.class).login(params).execute().body().getData();
        AccountUtil.saveAccountInfo(user);
        return user;
    }

    /** Replaces the config's base settings for a test; the caller puts the returned ones back. */
    private static Base_setting useBaseSetting(Config config, Base_setting base) {
        // The old settings are returned so the caller's finally can restore them; without that,
        // later tests would read this test's settings from the shared config.
        Base_setting before = config.getBase_setting();
        config.setBase_setting(base);
        return before;
    }

    /**
     * While no one is signed in, opening the chat-group-list link ends on LoginActivity; the typed
     * nextStarted skips any screens started before it. The first fragment is taken as the login
     * page. The wait until loginProgressDialog is non-null means callers only click on a page that
     * has got that far in its setup.
     */
    private static LoginFragment loginPageFromTheGate() throws Exception {
        openLink("pelmevex://chatgrouplist");
        LoginActivity login = show(LoginActivity.class, nextStarted(LoginActivity.class));
        LoginFragment page = (LoginFragment) login.getSupportFragmentManager().getFragments().get(0);
        reach(() -> page.loginProgressDialog != null);
        return page;
    }

    @Test
    public void loginGateOpensAWorkingLoginPageWhoseRegistLeadsToThePhoneStep() throws Exception {
        LoginFragment page = loginPageFromTheGate();
        // a plain Intent: the page is set up all the same (its SMS entry has its text)
        assertEquals("短信验证码登录", ((TextView) page.getActivity().findViewById(R.id.tv_sms_login)).getText().toString());
        // The click's result is not looked for on this activity: the phone step is read from the
        // application's queue, whichever context started it.
        page.getActivity().findViewById(R.id.regist).performClick();
        RegistIdentifyPhoneActivity phone = show(RegistIdentifyPhoneActivity.class, nextStarted(RegistIdentifyPhoneActivity.class));
        // the phone field and its get-code button lie on the screen, the button under the field
        View field = phone.findViewById(R.id.et_phone);
        View getCode = phone.findViewById(R.id.next);
        // Both views must be shown with a size and lie above the window's bottom edge.
        assertTrue(onScreen(field) && onScreen(getCode));
        // location gives the top y in window coordinates, so a larger value means lower on the
        // screen.
        assertTrue(location(getCode) > location(field));
    }

    /** True when the view is shown with a size and lies within its window. */
    private static boolean onScreen(View view) {
        // Checks the bottom edge against the root view's height only; the top edge and the
        // horizontal extent are not tested.
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && location(view) + view.getHeight() <= view.getRootView().getHeight();
    }

    /**
     * Returns only the y part of the window position; x is dropped.
     */
    private static int location(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void demoLogsInFromTheGatedLoginPage() throws Exception {
        LoginFragment page = loginPageFromTheGate();
        // The privacy box is ticked before the fields are filled and the button is pressed,
        // following the page's order.
        page.getActivity().findViewById(R.id.iv_select_privacy_login).performClick();
        type(page.getActivity(), R.id.username, "demo");
        type(page.getActivity(), R.id.password, "123456");
        page.getActivity().findViewById(R.id.btn_login).performClick();
        // Waits for the session to report a login, then checks that the request went to user/login
        // and that the uid is the store's id for "demo".
        reach(() -> UserSession.getInstance().isLogin());
        assertTrue(server.saw("user/login"));
        assertEquals(server.store().userByName("demo").id, UserSession.getInstance().getUid());
    }

    @Test
    public void weixinLoginStyleShowsTheWeixinPageFirstAndItsAccountLoginLeadsOn() throws Exception {
        // This config object is shared by the whole app run, which is why the swapped base setting
        // goes back in finally.
        Config config = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getConfig();
        Base_setting base = new Base_setting();
        base.setLogin(new Login());
        // Only the login style is set; every other base setting is left at what a new Base_setting
        // holds while this test runs.
        base.getLogin().setStyle(LoginActivity.STYLE_WX_PAGE);
        Base_setting before = useBaseSetting(config, base);
        try {
            LoginActivity screen = show(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
            // The starting fragment being the LoginWxFragment shows that the login style chose the
            // first page.
            assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof LoginWxFragment);
            // no WeChat app here: the page's button is the account login
            screen.findViewById(R.id.btn_login).performClick();
            // Idling the main looper lets the fragment change commit before index 0 is read again.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof LoginFragment);
        } finally {
            config.setBase_setting(before);
        }
    }

    @Test
    public void newPhoneRegistersThroughCodeUserInfoAndAvatar() throws Exception {
        String phone = "13900000011";
        // An empty Intent is enough here; the wait below shows the screen asks for the image
        // verify code on its own when it opens.
        RegistIdentifyPhoneActivity identify = show(RegistIdentifyPhoneActivity.class, new Intent());
        reach(() -> server.saw("user/image-verify-code"));
        // sendSmsCode is called directly with the number, skipping the typing and the image check.
        identify.sendSmsCode(phone);
        RegistFillCodeActivity fillCode = show(RegistFillCodeActivity.class, nextStarted(RegistFillCodeActivity.class));

        // resend: a new code replaces the first
        assertNotNull(server.lastCode(phone));
        fillCode.tvResend.performClick();
        // Exactly two send-verify-code POSTs means the first send plus the resend. After that,
        // lastCode returns the code from the resend.
        reach(() -> server.requests().stream().filter(q -> q.startsWith("POST /user/send-verify-code")).count() == 2);
        fillCode.etCode.setText(server.lastCode(phone));
        fillCode.btnNext.performClick();
        Intent toInfo = nextStarted(RegistUserInfoActivity.class);
        assertTrue(server.saw("user/check-verify-code"));
        // The phone number travels to the user-info step in the "regist_key_phone_number" extra.
        assertEquals(phone, toInfo.getStringExtra("regist_key_phone_number"));

        RegistUserInfoActivity info = show(RegistUserInfoActivity.class, toInfo);
        type(info, R.id.username, "dave");
        type(info, R.id.password, "abc123");
        // validateAndRegist is called directly. The store then holds "dave" with the number given
        // in the first step.
        info.validateAndRegist();
        RegistUploadAvatarActivity avatar = show(RegistUploadAvatarActivity.class, nextStarted(RegistUploadAvatarActivity.class));
        assertEquals(phone, server.store().userByName("dave").phone);

        // pick one picture (as the picker hands it over), then save it
        avatar.pickAvatar();
        // The picker's answer is copied here: a file is put into the shared selectedFileList and
        // completeSelection hands it over. The path is expected to reach the store's faceurl
        // unchanged.
        FileEntity picked = new FileEntity();
        picked.setPath("/sdcard/DCIM/me.jpg");
        PictureSelector.getInstance().selectedFileList.add(picked);
        PictureSelector.getInstance().completeSelection();
        avatar.btnDone.performClick();
        // The avatar screen finishing marks the end of the save; only then is the store checked.
        reach(avatar::isFinishing);
        assertEquals("/sdcard/DCIM/me.jpg", server.store().userByName("dave").faceurl);
    }

    @Test
    public void countryPickedFromTheListShowsOnTheRegisterPage() throws Exception {
        RegistIdentifyPhoneActivity identify = show(RegistIdentifyPhoneActivity.class, new Intent());
        identify.findViewById(R.id.rl_select_country).performClick();
        SelectCountryActivity select = show(SelectCountryActivity.class, nextStarted(SelectCountryActivity.class));
        // Rows appear only after the list has been filled, so the index below is read after that
        // wait.
        reach(() -> select.list.getChildCount() > 0);
        // letter C, 中国, letter M, 美国 ...
        View usa = select.list.getChildAt(3);
        assertEquals("+1", ((TextView) usa.findViewById(R.id.tv_country_code)).getText().toString());
        usa.performClick();
        // The pick finishes the selection screen, and the same identify instance shows "+1"
        // without being built again.
        assertTrue(select.isFinishing());
        assertEquals("+1", ((TextView) identify.findViewById(R.id.tv_country_code)).getText().toString());
    }

    @Test
    public void bindExistingAccountLogsInAndBindsTheThirdPartyId() throws Exception {
        // as ThirdLoginBindPhoneActivity's "bind existing account" opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindAccountActivity.class)
                .putExtra("third_login_username", "Wx").putExtra("third_login_unionId", "u-x")
                .putExtra("third_login_open_id", "wx-x").putExtra("third_login_type", "wechat")
                .putExtra("third_login_nickname", "Wx").putExtra("third_login_gender", 0);
        // The extras are read as the third-party account being bound. "alice" with password
        // "123456" is the existing account to bind it to.
        BindAccountActivity bind = show(BindAccountActivity.class, intent);
        bind.etUserName.setText("alice");
        bind.etPassword.setText("123456");
        bind.btnBind.performClick();
        reach(bind::isFinishing);
        // After the screen finishes, the session belongs to alice, and the store maps the wechat
        // open id "wx-x" to that same user.
        assertEquals(server.store().userByName("alice").id, UserSession.getInstance().getUid());
        assertEquals(server.store().userByName("alice"), server.store().userByThird("wechat", "wx-x"));
    }

    @Test
    public void bindExceptionContinueMovesTheBindingToTheSignedInUser() throws Exception {
        // bob is given the binding "wx-bob2" first, so the continue step has an existing owner to
        // take it from. Then alice signs in as the user who receives it.
        server.store().userByName("bob").third.put("wechat", "wx-bob2");
        loginAs("alice");
        // as MyWalletWithdrawalActivity opens it after "查看绑定"
        BindInfoEntity data = new BindInfoEntity();
        data.setUser_id(server.store().userByName("bob").id);
        data.setUsername("bob");
        data.setThirdPartyType("wechat");
        data.setThirdBindType(0);
        data.setOpenId("wx-bob2");
        data.setUnionId("u-bob2");
        data.setNickname("Bob");
        BindExceptionActivity screen = show(BindExceptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindExceptionActivity.class).putExtra("beanData", data));
        // The owner label must name the current holder of the binding, bob.
        assertTrue(screen.tvOwner.getText().toString().contains("bob"));
        screen.btnContinue.performClick();
        reach(screen::isFinishing);
        // After continue, the store maps "wx-bob2" to alice rather than bob.
        assertEquals(server.store().userByName("alice"), server.store().userByThird("wechat", "wx-bob2"));
    }

    @Test
    public void webLinkLoadsWithTheLoginCookieItsLinksOpenTheirScreensAndAnInterruptedMicrophoneAskDeniesIt() throws Exception {
        // Signing in first gives a token; the test expects the web layer to put it in the bbs_auth
        // cookie.
        loginAs("demo");
        String page = server.baseUrl() + "wap/x";
        // Uri.encode keeps the page URL's own slashes and colon inside the single url parameter of
        // the app link.
        openLink("pelmevex://webview?url=" + Uri.encode(page));
        WebviewActivity web = show(WebviewActivity.class, nextStarted(WebviewActivity.class));
        CommonWebView webView = web.webFragment.page.webView;
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie(page).contains("bbs_auth=" + UserSession.getInstance().getToken()));

        // a pelmevex:// link on the page opens its screen through the router
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "pelmevex://thread?tid=1"));
        Intent thread = nextStarted(com.pelmevex.app63481.activity.Forum.PostActivity.class);
        assertEquals("1", thread.getStringExtra("tid"));

        // a mini-program link without a path opens the mini program
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "pelmevex://gominiprogram?pid=gh_1234");
        // The loop drops started intents until one has the weixin scheme. The pid value becomes
        // appid, and a missing path becomes an empty path parameter.
        Intent wechat;
        do {
            wechat = nextStarted();
        } while (!"weixin".equals(wechat.getScheme()));
        assertEquals("gh_1234", wechat.getData().getQueryParameter("appid"));
        assertEquals("", wechat.getData().getQueryParameter("path"));

        // the page asks for the microphone; the system's answer to the ask is interrupted (no names, no results)
        boolean[] answer = new boolean[2];
        shadowOf(webView).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() {
                return Uri.parse(page);
            }

            public String[] getResources() {
                return new String[]{PermissionRequest.RESOURCE_AUDIO_CAPTURE};
            }

            public void grant(String[] resources) {
                answer[0] = true;
            }

            public void deny() {
                answer[1] = true;
            }
        });
        // The chrome client answers a microphone request by showing this two-button dialog; its
        // positive button goes on to ask the system for the permission.
        Custom2btnDialog ask = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        ask.getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request code is read from the activity's last permission request, so the result
        // below reaches that same request.
        int code = shadowOf(web).getLastRequestedPermission().requestCode;
        // Empty permission and result arrays are how an interrupted request is delivered. The web
        // page must then be denied, never granted, and no second dialog may follow: the latest
        // dialog is still the same ask.
        web.onRequestPermissionsResult(code, new String[0], new int[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answer[1]);
        assertFalse(answer[0]);
        assertSame(ask, ShadowDialog.getLatestDialog());
    }

    @Test
    public void liveLinkOnTheLiveListPageOpensTheRoomAsFromTheList() throws Exception {
        // The live-room extras are expected to come from the page the link sits on, the live list.
        String page = server.baseUrl() + "store-view/live/list";
        openLink("pelmevex://webview?url=" + Uri.encode(page));
        WebviewActivity web = show(WebviewActivity.class, nextStarted(WebviewActivity.class));
        CommonWebView webView = web.webFragment.page.webView;
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "pelmevex://live?id=7");
        Intent room = nextStarted(com.pelmevex.app63481.activity.live.LookLiveActivity.class);
        // The room id arrives as the string "7", and isFromLiveList is true, as when the room is
        // opened from the list.
        assertEquals("7", room.getStringExtra("roomId"));
        assertTrue(room.getBooleanExtra("isFromLiveList", false));
    }

    @Test
    public void explainAssetPageOpensOnTheSystemWebScreen() throws Exception {
        // as ExplainActivity opens its collected-information list
        Activity caller = show(WebviewActivity.class, new Intent());
        String asset = "file:///android_asset/appprivacylist.html";
        // The caller is a WebviewActivity built with an empty Intent; the screen it starts is
        // picked out by class below.
        SystemWebviewActivity.jump(caller, asset, "", false, false, true, 0, false, "");
        SystemWebviewActivity screen = show(SystemWebviewActivity.class, nextStarted(SystemWebviewActivity.class));
        assertEquals(asset, shadowOf(screen.page.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.toolbar_lassify.getVisibility());
        assertNotNull(screen.getAssets().open("appprivacylist.html"));
        assertNotNull(screen.getAssets().open("apppermissiondes.html"));
    }

    @Test
    public void x5SwitchDecidesTheWebViewThatPagesGet() {
        X5SettingActivity setting = show(X5SettingActivity.class, new Intent());
        try {
            // The first click turns X5 on: pages then get a CustomWebviewX5, and the label names
            // X5.
            setting.binding.tbUsex5.performClick();
            assertTrue(WebPermissionUtils.createWebView(setting) instanceof CustomWebviewX5);
            assertEquals("当前网页内核：X5", setting.binding.tvContent.getText().toString());
            setting.binding.tbUsex5.performClick();
            // The second click turns it off, and createWebView then returns something other than
            // CustomWebviewX5.
            assertTrue(!(WebPermissionUtils.createWebView(setting) instanceof CustomWebviewX5));
        } finally {
            // The preference survives the test, so it is forced back to false even when an
            // assertion fails.
            AppPreferences.getInstance().putBoolean(WebPermissionUtils.PREF_USE_X5, false);
        }
    }

    @Test
    public void guidePagesTheImagesAndEndsWithTheVideo() throws Exception {
        // This test changes getOldConfig's base setting, not getConfig's, because the guide screen
        // reads its images from there.
        Config config = ConfigProvider.getInstance(RuntimeEnvironment.getApplication()).getOldConfig();
        Base_setting base = new Base_setting();
        App_guide_img images = new App_guide_img();
        // Two image URLs give an adapter of 3 pages: one page per image and a final video page.
        images.setStart_guide_normal(new String[]{server.baseUrl() + "static/guide/1.png", server.baseUrl() + "static/guide/2.png"});
        base.setApp_guide_img(images);
        Base_setting before = useBaseSetting(config, base);
        try {
            // as StartActivity opens it on the first run
            GuideActivity guide = show(GuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
            ViewPager pager = guide.viewPager;
            assertEquals(3, pager.getAdapter().getCount());
            // Jumping to page 2 without smooth scrolling, then 100 ms of looper time, lets the
            // pager lay out the last page before the surface view is looked for.
            pager.setCurrentItem(2, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertNotNull(pager.findViewById(R.id.surfaceview));
        } finally {
            config.setBase_setting(before);
        }
    }
}
