package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.My.EditPersonInfoActivity;
import com.pelmevex.app63481.activity.My.PersonDetailActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.My.SetBakNameActivity;
import com.pelmevex.app63481.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app63481.base.retrofit.NetErrorHandler;
import com.pelmevex.app63481.wedgit.InputDialog;
import com.pelmevex.app63481.wedgit.ListDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal pages: profile detail and dating profile, remark name, verification result (issue 14). */
@RunWith(RobolectricTestRunner.class)
public class PersonPagesJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(StubServer.settingPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Logs the user in as a login answer would: the session holds the server's user data with a fresh token. */
    private static Store.User logIn(String name) {
        Store.User user = server.store().userByName(name);
        AppPreferences.getInstance().putString("user_session",
                JSON.toJSONString(server.store().userData(user, server.store().newToken(user))));
        UserSession.getInstance().reload();
        return user;
    }

    /** Runs the main looper, 100 ms a step, until done says so; at most 10 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** Builds the screen that the program starts next from the given one (or from the application). */
    private static <T extends Activity> T startedFrom(Activity caller, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = caller != null ? shadowOf(caller).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Answers a server's ret the way every request's callback does, on a screen, and taps the dialog's OK. */
    private static void answerRetAndConfirm(int ret) {
        Robolectric.buildActivity(Activity.class).setup();
        NetErrorHandler.handleRet(ret, "请先完善资料", "/user/center");
        shadowOf(Looper.getMainLooper()).idle();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
    }

    @Test
    public void p1RemarkNameSavedShowsOnTheProfilePage() throws Exception {
        logIn("demo");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "2")).setup().get();
        TextView name = home.findViewById(R.id.tv_title_username);
        await(() -> "alice".contentEquals(name.getText()));

        // the share sheet's remark action builds this Intent (ShareManagerAdapter)
        Intent remark = new Intent(home, SetBakNameActivity.class).putExtra("user_name", "alice").putExtra("user_id", 2).putExtra("first_enter", true);
        SetBakNameActivity edit = Robolectric.buildActivity(SetBakNameActivity.class, remark).setup().get();
        assertEquals("alice", edit.nameEdit.getText().toString());
        edit.nameEdit.setText("Bo");
        edit.saveButton.performClick();

        assertTrue(edit.isFinishing());
        assertEquals("（Bo）", ((TextView) home.findViewById(R.id.tv_title_bakname)).getText().toString());
    }

    @Test
    public void p2FaceAuthenticationUnderReviewShowsItsState() throws Exception {
        logIn("demo").faceStatus = 0;
        BaseSettingUtils.privacyAgreed = true;
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://user_face_authentication"))).setup().get();
        VerifiedResultActivity result = startedFrom(start, VerifiedResultActivity.class);
        await(() -> result.statusText.length() > 0);
        assertEquals("认证审核中", result.statusText.getText().toString());
    }

    @Test
    public void p3ProfileToCompleteRenamesThroughUserUpdate() throws Exception {
        Store.User bob = logIn("bob");
        answerRetAndConfirm(712);
        PersonDetailActivity detail = startedFrom(null, PersonDetailActivity.class);
        assertEquals("bob", detail.binding.tvUsername.getText().toString());

        server.clearRequests();
        detail.binding.rlUsername.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.inputView.setText("bob2");
        input.getOkButton().performClick();
        await(() -> "bob2".contentEquals(detail.binding.tvUsername.getText()));

        assertTrue(server.saw("user/update"));
        assertEquals("bob2", bob.username);
        assertEquals("bob2", UserSession.getInstance().getUserName());
        assertEquals("bob2", detail.binding.tvUsername.getText().toString());
    }

    @Test
    public void p4DatingProfileToCompleteShowsAPickedHeight() throws Exception {
        logIn("demo");
        answerRetAndConfirm(1511);
        EditPersonInfoActivity edit = startedFrom(null, EditPersonInfoActivity.class);
        await(() -> server.saw("user/jiaoyou-info"));
        assertEquals(2, edit.getIntent().getIntExtra("type", 0));

        edit.binding.rlStature.performClick();
        ListDialog heights = (ListDialog) ShadowDialog.getLatestDialog();
        heights.getListView().performItemClick(null, 2, 0);
        assertEquals("170", edit.binding.tvStature.getText().toString());
    }
}
