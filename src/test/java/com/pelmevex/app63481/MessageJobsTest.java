/*
 * Robolectric tests that drive the app's messaging screens from a fresh launch against the stub
 * server held by the base class. Before each test, freshStart clears the in-memory conversations,
 * logs out, resets the privacy flag, launches StartActivity and confirms the privacy dialog. It
 * then keeps the resulting home Intent in the static homeIntent, which messageTab reuses. Tests
 * log in through LoginActivity with logInAs and reach screens by feeding deep links to
 * StartActivity through openLink. Robolectric only records started Intents, so each test builds
 * the next Activity itself from the captured Intent. The singletons ConversationManager, ImCore
 * and BaseSettingUtils and the server store outlive a test, so tests that change store data undo
 * it in finally blocks.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.Chat.MyGroupActivity;
import com.pelmevex.app63481.activity.Chat.NewGroupActivity;
import com.pelmevex.app63481.activity.Chat.ServiceDetailActivity;
import com.pelmevex.app63481.activity.Chat.VoiceCallActivity;
import com.pelmevex.app63481.activity.My.RedPacketListActivity;
import com.pelmevex.app63481.activity.My.SelectContactsActivity;
import com.pelmevex.app63481.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app63481.activity.Pai.VideoPlayActivity;
import com.pelmevex.app63481.activity.photo.PhotoSeeAndSaveChatActivity;
import com.pelmevex.app63481.easemob.receiver.CallReceiver;
import com.pelmevex.app63481.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.fragment.ChatFragment;
import com.pelmevex.app63481.fragment.LoginFragment;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.wedgit.dialog.PrivacyPolicyDialog;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message jobs: IM login, the chat link (chat-init, sending a text), deleting a
 * message, the message tab and clearing it, and the group list; each from the program's start.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest extends JobsTestBase {

    /** The Intent of the home screen, as the start opened it. */
    private static Intent homeIntent;

    /**
     * Runs before each test. The conversations are cleared and the user logged out before the
     * launch, so StartActivity sees a logged-out user with no chats. The request log is cleared so
     * later server.saw checks only see this test's calls.
     */
    @Before
    public void freshStart() throws Exception {
        ConversationManager.INSTANCE.clear();
        AccountUtil.logout(null);
        server.clearRequests();
        // the program starts from the launcher and the user agrees to the privacy terms
        BaseSettingUtils.privacyAgreed = false;
        // A launcher MAIN intent makes StartActivity go on to MainTabActivity, which the assertion
        // below checks. This differs from the VIEW intents that openLink sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Only PrivacyPolicyDialog instances are confirmed and other shown dialogs are left as
        // they are. If no such dialog is shown, the loop does nothing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof PrivacyPolicyDialog) {
                ((PrivacyPolicyDialog) dialog).getConfirmButton().performClick();
            }
        }
        // Kept in the static field so messageTab can rebuild the home screen later from the same
        // Intent and extras.
        homeIntent = StartTest.nextStarted(start);
        assertEquals(MainTabActivity.class.getName(), homeIntent.getComponent().getClassName());
    }

    /**
     * The IM account is expected to equal the stub user's numeric id as a string; for example, id
     * 3 gives "3".
     */
    @Test
    public void loginLogsImInAndLogoutLogsItOut() throws Exception {
        logInAs("demo");
        // IM login follows the app login and the user/im-account request, so the test waits on it
        // rather than asserting at once.
        reach(ImCore.INSTANCE::isLogin);
        assertTrue(server.saw("user/im-account"));
        assertEquals(String.valueOf(server.store().userByName("demo").id), ImCore.INSTANCE.getLoggedInAccount());

        // This is the same logout(null) call that freshStart makes, and the IM state is expected
        // to drop without any wait.
        AccountUtil.logout(null);
        assertFalse(ImCore.INSTANCE.isLogin());
    }

    @Test
    public void chatLinkInitsTheChatAndSendsAText() throws Exception {
        logInAs("demo");
        ChatActivity chat = openChatWithBob();
        // The chat-init body must carry uid as the JSON string "3", which matches the uid query
        // parameter of the link openChatWithBob opens.
        assertTrue(server.requests().stream().anyMatch(q -> q.startsWith("POST /message/chat-init") && q.contains("\"uid\":\"3\"")));
        // The first TextView under the content view is treated as the title and must show bob's
        // nickname.
        assertEquals("bob", find(chat.findViewById(android.R.id.content), TextView.class).getText().toString());

        send(chat, "hi");
        RecyclerView list = find(chat.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0)); // a sent text
        assertEquals("hi", ((TextView) list.getChildAt(0).findViewById(R.id.tv_chatcontent)).getText().toString());
        // The pair ("3", 1) keys bob's conversation in every test here; the group test uses
        // ("hx1001", 2) instead.
        assertEquals(1, ConversationManager.INSTANCE.getConversation("3", 1).getMessageList().size());
    }

    /**
     * Marks bob as deleted in the shared store for this test only; the finally block clears the
     * flag even when an assertion fails.
     */
    @Test
    public void chatWithAClosedAccountLocksTheInput() throws Exception {
        Store.User bob = server.store().userByName("bob");
        bob.deleted = true;
        try {
            logInAs("demo");
            ChatActivity chat = openChatWithBob();
            EditText input = find(chat.findViewById(android.R.id.content), EditText.class);
            assertFalse(input.isEnabled());
            // The input is disabled and shows this hint instead of taking text.
            assertEquals("该用户已注销", input.getHint().toString());
        } finally {
            bob.deleted = false;
        }
    }

    /**
     * A text sent after coming back to the first of two stacked chats must land in bob's
     * conversation, and alice's must stay absent or empty.
     */
    @Test
    public void backInTheFirstChatATextGoesToItsUser() throws Exception {
        logInAs("demo");
        Intent bobPage = StartTest.nextStarted(openLink("pelmevex://chat?uid=3"));
        // The controller is kept instead of calling get(), so the lifecycle can be stepped by hand
        // below.
        ActivityController<ChatActivity> bobChat = Robolectric.buildActivity(ChatActivity.class, bobPage).setup();
        reach(() -> ImCore.INSTANCE.isLogin() && hasText(bobChat.get().findViewById(android.R.id.content), "bob"));
        // a second chat opens over the first, then the user comes back
        bobChat.pause().stop();
        // alice's id is read from the store, because the test does not fix it.
        String alice = String.valueOf(server.store().userByName("alice").id);
        Intent alicePage = StartTest.nextStarted(openLink("pelmevex://chat?uid=" + alice));
        ActivityController<ChatActivity> aliceChat = Robolectric.buildActivity(ChatActivity.class, alicePage).setup();
        reach(() -> hasText(aliceChat.get().findViewById(android.R.id.content), "alice"));
        // alice's chat is fully destroyed before bob's is restarted and resumed, which reproduces
        // going back.
        aliceChat.pause().stop().destroy();
        bobChat.restart().resume();

        send(bobChat.get(), "hi");
        assertEquals(1, ConversationManager.INSTANCE.getConversation("3", 1).getMessageList().size());
        // A null conversation and an empty one both count as alice having received nothing.
        assertTrue(ConversationManager.INSTANCE.getConversation(alice, 1) == null
                || ConversationManager.INSTANCE.getConversation(alice, 1).getMessageList().isEmpty());
    }

    @Test
    public void deletingAMessageFromItsMenuRemovesIt() throws Exception {
        logInAs("demo");
        ChatActivity chat = openChatWithBob();
        send(chat, "hi");
        RecyclerView list = find(chat.getWindow().getDecorView(), RecyclerView.class);

        // The long press opens a PopupWindow, and the latest one recorded by the application
        // shadow is taken as the message menu.
        list.getChildAt(0).findViewById(R.id.tv_chatcontent).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickLabel(menu.getContentView(), "删除");
        // Idling runs the posted work so that both the adapter and ConversationManager show the
        // removal before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, ConversationManager.INSTANCE.getConversation("3", 1).getMessageList().size());
    }

    @Test
    public void messageTabListsTheChatAndClearAllEmptiesIt() throws Exception {
        logInAs("demo");
        send(openChatWithBob(), "hi");

        // messageTab builds a new home screen, so the tab reflects the conversation created by the
        // send above.
        RecyclerView tab = messageTab();
        assertEquals(1, tab.getAdapter().getItemCount());
        View row = tab.getChildAt(0);
        assertEquals("bob", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("hi", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        // a tap opens the chat with bob
        Activity home = (Activity) tab.getContext();
        // The empty loop drains the Intents already recorded, so the next one read can only come
        // from the row click.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home screen itself opened
        }
        row.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), opened.getComponent().getClassName());
        // The tap passes bob's id "3" as the uid extra, the same value the chat link used.
        assertEquals("3", opened.getStringExtra("uid"));

        // The clear-all link goes through StartActivity like every other link; its dialog may show
        // only later, hence the wait below.
        openLink("pelmevex://clearallrecords");
        // A one-element array lets the lambda keep the dialog it found, since a lambda can only
        // capture effectively final locals.
        AlertDialog[] shown = new AlertDialog[1];
        // the start screen opens the link when it goes on to the main screen, after its start requests
        reach(() -> (shown[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
                && "清空".contentEquals(shown[0].getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        // The dialog is taken only after its positive button shows the expected label, so an
        // earlier dialog is never clicked.
        AlertDialog clear = shown[0];
        clear.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter built before the clear must now report 0 items, which shows the tab reacts
        // to the clear without being rebuilt.
        assertEquals(0, tab.getAdapter().getItemCount());
    }

    @Test
    public void groupListLinkListsTheUsersGroups() throws Exception {
        logInAs("alice");
        Intent page = StartTest.nextStarted(openLink("pelmevex://chatgrouplist"));
        assertEquals(MyGroupActivity.class.getName(), page.getComponent().getClassName());

        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class, page).setup().get();
        RecyclerView list = find(groups.getWindow().getDecorView(), RecyclerView.class);
        // The rows load asynchronously, so the test waits for one item and then idles, so the row
        // view exists before getChildAt(0).
        reach(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("城东摄影群", find(list.getChildAt(0), TextView.class).getText().toString());
        // Loading the list also fills MyApplication's group list, whose first entry must have gid
        // 1.
        assertEquals(1, MyApplication.getGroupEntityList().get(0).getGid());
    }

    @Test
    public void groupRowOpensTheGroupChatWhereATextStays() throws Exception {
        logInAs("alice");
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class,
                StartTest.nextStarted(openLink("pelmevex://chatgrouplist"))).setup().get();
        RecyclerView list = find(groups.getWindow().getDecorView(), RecyclerView.class);
        reach(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        ChatActivity chat = startedFrom(groups, ChatActivity.class);
        assertEquals("城东摄影群", find(chat.findViewById(android.R.id.content), TextView.class).getText().toString());

        // The send happens only once IM login is confirmed, because the group chat can be built
        // before that.
        reach(ImCore.INSTANCE::isLogin);
        send(chat, "大家好");
        RecyclerView rows = find(chat.getWindow().getDecorView(), RecyclerView.class);
        assertEquals("大家好", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_chatcontent)).getText().toString());
        // The group conversation is keyed by "hx1001" with 2, which is not the gid 1 shown in the
        // list.
        assertEquals(1, ConversationManager.INSTANCE.getConversation("hx1001", 2).getMessageList().size());
        // A new home screen's message tab must list the group first after the send.
        assertEquals("城东摄影群", ((TextView) messageTab().getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void matchmakerLinkOpensTheChatWithTheMatchmaker() throws Exception {
        logInAs("demo");
        // The matchmaker uid stays 0 until the settings load. The link is opened only after it
        // becomes non-zero, so the chat gets a real uid.
        reach(() -> BaseSettingUtils.getInstance().getMatchmakerUid() != 0);
        Intent page = StartTest.nextStarted(openLink("pelmevex://meetmatchmaker"));
        assertEquals(ChatActivity.class.getName(), page.getComponent().getClassName());
        // The uid extra must match the store id of the user with this name.
        assertEquals(String.valueOf(server.store().userByName("红娘").id), page.getStringExtra("uid"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, page).setup().get();
        assertEquals("红娘", find(chat.findViewById(android.R.id.content), TextView.class).getText().toString());
    }

    @Test
    public void newGroupLinkShowsTheQuota() throws Exception {
        logInAs("demo");
        Intent page = StartTest.nextStarted(openLink("pelmevex://newgroup"));
        assertEquals(NewGroupActivity.class.getName(), page.getComponent().getClassName());
        NewGroupActivity screen = Robolectric.buildActivity(NewGroupActivity.class, page).setup().get();
        View content = screen.findViewById(android.R.id.content);
        // The quota line shows 0 of 5 groups created for demo, and the next line shows the member
        // cap.
        assertTrue(hasText(content, "已创建 0/5 个群"));
        assertTrue(hasText(content, "每个群最多 500 人"));
    }

    @Test
    public void newGroupLinkCreatesTheNamedGroupAndTheGroupListShowsIt() throws Exception {
        logInAs("demo");
        NewGroupActivity screen = Robolectric.buildActivity(NewGroupActivity.class,
                StartTest.nextStarted(openLink("pelmevex://newgroup"))).setup().get();
        // Clearing the log here means saw("chatgroup/create") only reflects the clicks below.
        server.clearRequests();
        // With an empty name, the first click must only show a toast and must send no create
        // request.
        screen.createButton.performClick();
        assertEquals("请输入群名称", ShadowToast.getTextOfLatestToast());
        assertFalse(server.saw("chatgroup/create"));

        screen.nameView.setText("周末读书会");
        screen.createButton.performClick();
        // A successful create finishes the screen. A fresh group list then shows the new group as
        // its only row.
        reach(screen::isFinishing);
        MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class,
                StartTest.nextStarted(openLink("pelmevex://chatgrouplist"))).setup().get();
        RecyclerView list = find(groups.getWindow().getDecorView(), RecyclerView.class);
        reach(() -> list.getAdapter().getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("周末读书会", find(list.getChildAt(0), TextView.class).getText().toString());
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough to show the editor's text row under its header
    public void atPickerHandsTheTickedContactToTheEditor() throws Exception {
        logInAs("demo");
        // Takes whichever forum the store's map yields first; the test only needs its id and name.
        Store.Forum forum = server.store().forums.values().iterator().next();
        // A plain Activity acts as the caller, so the Intent started by navToActivityWithFid is
        // recorded on its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublishActivity.navToActivityWithFid(caller, forum.id);
        NewForumPublishActivity editor = Robolectric.buildActivity(NewForumPublishActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // The editor counts as loaded once the forum's name appears in it.
        reach(() -> hasText(editor.findViewById(android.R.id.content), forum.name));

        editor.findViewById(R.id.iv_at).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        // The controller is kept so the picker can be recreated before the pick is made.
        ActivityController<SelectContactsActivity> opened = Robolectric.buildActivity(SelectContactsActivity.class, pick).setup();
        opened.recreate(); // as turning the screen does
        SelectContactsActivity picker = opened.get();
        RecyclerView list = find(picker.findViewById(android.R.id.content), RecyclerView.class);
        reach(() -> list.getAdapter().getItemCount() == 1); // demo follows alice
        shadowOf(Looper.getMainLooper()).idle();
        // Ticks the only row, alice, then taps the label matched by clickLabel to hand the pick
        // back.
        list.getChildAt(0).performClick();
        clickLabel(picker.findViewById(android.R.id.content), "完成");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(picker.isFinishing());
        // The pick is handed over through the static BaseSettingUtils.selectedContacts and not
        // through a result Intent.
        assertEquals("alice", BaseSettingUtils.selectedContacts.get(0).getNickname());
        // The editor text holds the mention with a trailing space.
        assertTrue(hasText(editor.findViewById(android.R.id.content), "@alice "));
    }

    @Test
    public void incomingVoiceCallShowsTheCallerAndRefusingCloses() throws Exception {
        logInAs("demo");
        Application app = RuntimeEnvironment.getApplication();
        // Drains the Intents recorded by the start and the login, so the next one can only be the
        // call screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the start and the login opened
        }
        // An explicit broadcast to CallReceiver carries the caller id "3" and type "voice". The
        // call screen it starts is recorded on the application shadow.
        app.sendBroadcast(new Intent(app, CallReceiver.class).putExtra("from", "3").putExtra("type", "voice"));
        Intent[] call = new Intent[1];
        // Waits until a started Intent appears, keeping it in the array so it is read only once.
        reach(() -> (call[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(VoiceCallActivity.class.getName(), call[0].getComponent().getClassName());

        VoiceCallActivity screen = Robolectric.buildActivity(VoiceCallActivity.class, call[0]).setup().get();
        // The caller id "3" resolves to bob's name on the call screen.
        assertEquals("bob", ((TextView) screen.findViewById(R.id.username_voice_call_chat)).getText().toString());
        screen.findViewById(R.id.refused_voice_call_chat).performClick();
        // Refusing the call finishes the call screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void messageFromAServiceAccountShowsAndItsAvatarOpensTheAccount() throws Exception {
        Store.User bob = server.store().userByName("bob");
        // Maps bob's id to service account 7 in the shared store. The finally block clears the
        // whole map, not only this entry.
        server.store().serviceAccounts.put(bob.id, 7);
        try {
            logInAs("demo");
            ChatActivity chat = openChatWithBob();
            // bob's text arrives while the chat is shown (as an IM server would deliver it)
            ImCore.INSTANCE.receiveMessage(new QfMessage("s1", 1, "3", ImCore.INSTANCE.getLoggedInAccount(), 1, 2, 1,
                    System.currentTimeMillis(), "欢迎关注", "{\"from_uid\":\"3\",\"from_nickname\":\"bob\"}", 0));
            // Idling lets the delivered message reach the chat list before the count is checked.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = find(chat.findViewById(android.R.id.content), RecyclerView.class);
            assertEquals(1, list.getAdapter().getItemCount());

            list.getChildAt(0).findViewById(R.id.iv_userhead).performClick();
            Intent detail = shadowOf(chat).getNextStartedActivity();
            assertEquals(ServiceDetailActivity.class.getName(), detail.getComponent().getClassName());
            // The avatar tap passes the service id 7 that was put in the store above.
            assertEquals(7, detail.getIntExtra("service_id", 0));
            ServiceDetailActivity account = Robolectric.buildActivity(ServiceDetailActivity.class, detail).setup().get();
            reach(() -> hasText(account.findViewById(android.R.id.content), "bob"));

            // switching its notices off is kept by the server
            find(account.findViewById(android.R.id.content), Switch.class).performClick();
            // The store keeps a mute as service id, ">" and user id; for a demo id of 2 the entry
            // would be "7>2".
            reach(() -> server.store().mutedServices.contains("7>" + server.store().userByName("demo").id));
        } finally {
            server.store().serviceAccounts.clear();
        }
    }

    @Test
    public void walletsRedPacketRecordsListTheSharedPackets() throws Exception {
        logInAs("demo");
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // The red-packet record row starts a list with type 1. The request below must carry the
        // same type.
        wallet.findViewById(R.id.cl_red_packet_record).performClick();
        Intent records = shadowOf(wallet).getNextStartedActivity();
        assertEquals(1, records.getIntExtra("type", 0));

        RedPacketListActivity screen = Robolectric.buildActivity(RedPacketListActivity.class, records).setup().get();
        RecyclerView list = find(screen.findViewById(android.R.id.content), RecyclerView.class);
        // The list fills asynchronously, so the test waits for at least one row before checking
        // the request.
        reach(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(server.requests().stream().anyMatch(q -> q.startsWith("GET /package/share-record?") && q.contains("type=1")));
    }

    @Test
    public void chatImageRowOpensThePhotoPagesThatKeepThePhotosWhenTheScreenTurns() throws Exception {
        logInAs("demo");
        ChatActivity chat = openChatWithBob();
        // The image is served by the stub server under its base URL.
        String url = server.baseUrl() + "static/chat/1.png";
        ImCore.INSTANCE.receiveMessage(new QfMessage("p1", 1, "3", ImCore.INSTANCE.getLoggedInAccount(), 2, 2, 1,
                System.currentTimeMillis(), "{\"url\":\"" + url + "\"}", "{\"from_uid\":\"3\"}", 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(chat.findViewById(android.R.id.content), RecyclerView.class);

        list.getChildAt(0).findViewById(R.id.iv_receive_Picture).performClick();
        Intent pages = shadowOf(chat).getNextStartedActivity();
        assertEquals(PhotoSeeAndSaveChatActivity.class.getName(), pages.getComponent().getClassName());
        ActivityController<PhotoSeeAndSaveChatActivity> photos = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, pages).setup();
        View content = photos.get().findViewById(android.R.id.content);
        // The page counter shows 1/1 for the single photo, and the ViewPager holds one page.
        assertTrue(hasText(content, "1/1"));
        assertEquals(1, find(content, ViewPager.class).getAdapter().getCount());
        assertTrue(hasText(content, "保存"));

        photos.recreate(); // as turning the screen does
        content = photos.get().findViewById(android.R.id.content);
        // After recreate, the counter and page count are unchanged, so the photo list survives the
        // new Activity instance.
        assertTrue(hasText(content, "1/1"));
        assertEquals(1, find(content, ViewPager.class).getAdapter().getCount());
    }

    @Test
    public void chatVideoRowPlaysTheVideo() throws Exception {
        logInAs("demo");
        ChatActivity chat = openChatWithBob();
        String url = server.baseUrl() + "static/chat/1.mp4";
        ImCore.INSTANCE.receiveMessage(new QfMessage("v1", 1, "3", ImCore.INSTANCE.getLoggedInAccount(), 4, 2, 1,
                System.currentTimeMillis(), "{\"url\":\"" + url + "\",\"cover\":\"" + server.baseUrl()
                + "static/chat/1.png\",\"width\":640,\"height\":360}", "{\"from_uid\":\"3\"}", 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(chat.findViewById(android.R.id.content), RecyclerView.class);
        // the player is given the url; it stays preparing (the playback speed set once prepared is native)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, -1));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // The create listener keeps the shadow of whichever player the video screen creates, so
        // its data source and state can be asserted.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);

        list.getChildAt(0).findViewById(R.id.sdv_cover).performClick();
        VideoPlayActivity screen = startedFrom(chat, VideoPlayActivity.class);
        assertEquals(url, screen.getIntent().getStringExtra("video_path"));
        assertEquals(DataSource.toDataSource(url), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.PREPARING, player[0].getState());
    }

    @Test
    public void failedVideoResentFromItsStatusIconStaysAVideo() throws Exception {
        logInAs("demo");
        ChatActivity chat = openChatWithBob();
        String me = ImCore.INSTANCE.getLoggedInAccount();
        // Builds a message sent from the logged-in account to "3", with the field values this test
        // needs for a failed video.
        QfMessage failed = new QfMessage("v2", 1, me, "3", 4, 3, 2, System.currentTimeMillis(),
                "{\"url\":\"" + server.baseUrl() + "static/chat/2.mp4\",\"cover\":\"" + server.baseUrl()
                + "static/chat/2.png\",\"width\":640,\"height\":360}", "{}", 1);
        ImCore.INSTANCE.receiveMessage(failed);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = find(chat.findViewById(android.R.id.content), RecyclerView.class);

        // Tapping the status icon of the failed message resends it.
        list.getChildAt(0).findViewById(R.id.msg_status).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the resend the send status is 2, and the type is still 4, the value the message
        // was built with.
        assertEquals(2, failed.getSend_status());
        assertEquals(4, failed.getType());
    }

    // ---- the program's ways in ----

    /** Logs in on the login screen, as the user does. */
    private static void logInAs(String name) throws Exception {
        // The canStPrivacy extra is false so the login screen starts without its privacy step.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("canStPrivacy", false)).setup().get();
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The fragment's progress dialog being non-null is taken as the sign the login form is
        // ready to be filled.
        reach(() -> login.loginProgressDialog != null);
        ((EditText) activity.findViewById(R.id.username)).setText(name);
        ((EditText) activity.findViewById(R.id.password)).setText("123456");
        // Calls the fragment's attemptLogin directly instead of tapping a button, then waits on
        // UserSession for the login to finish.
        login.attemptLogin();
        reach(() -> session.UserSession.getInstance().isLogin());
    }

    /** A tapped link: StartActivity gets it and opens its page. */
    private static Activity openLink(String url) {
        Application app = RuntimeEnvironment.getApplication();
        // The empty loop drains every recorded start on the application, so the caller reads the
        // link's own page via StartTest.nextStarted.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens opened before (the home screen after a login)
        }
        // A VIEW intent with the link as its data goes to StartActivity, the way a tapped link
        // arrives.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Activity start = Robolectric.buildActivity(StartActivity.class, link).setup().get();
        // Idling lets StartActivity run its posted work, so it can start the linked page before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
        return start;
    }

    /** pelmevex://chat?uid=3 up to the chat screen, once IM is logged in and chat-init answered. */
    private static ChatActivity openChatWithBob() throws Exception {
        Intent page = StartTest.nextStarted(openLink("pelmevex://chat?uid=3"));
        assertEquals(ChatActivity.class.getName(), page.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, page).setup().get();
        // Returns only once IM is logged in and bob's name shows, meaning chat-init has answered.
        reach(() -> ImCore.INSTANCE.isLogin() && hasText(chat.findViewById(android.R.id.content), "bob"));
        return chat;
    }

    /** Types the text into the chat's input and taps send. */
    private static void send(ChatActivity chat, String text) {
        // Uses the first EditText in the window, which is the chat input.
        find(chat.getWindow().getDecorView(), EditText.class).setText(text);
        clickLabel(chat.getWindow().getDecorView(), "发送");
        // Idling runs the posted send work, so the list and ConversationManager hold the message
        // when send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back on the home screen: its message tab (module "message", ChatFragment); the tab's list. */
    private static RecyclerView messageTab() {
        // A new home screen is built from the Intent kept by freshStart, and the matched tab label
        // is clicked to show the messages.
        MainTabActivity home = Robolectric.buildActivity(MainTabActivity.class, homeIntent).setup().get();
        clickLabel(home.getWindow().getDecorView(), "消息");
        shadowOf(Looper.getMainLooper()).idle();
        // Searches the fragment manager for the ChatFragment and returns the first RecyclerView in
        // its view.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof ChatFragment) {
                return find(page.getView(), RecyclerView.class);
            }
        }
        // Raised when the home screen holds no ChatFragment after the tab click.
        throw new AssertionError("no message tab");
    }

    // ---- helpers ----

    /** Clicks the first view in the tree whose text is label; false when there is none. */
    private static boolean clickLabel(View view, String label) {
        // A match returns true whether or not performClick reports the click as handled, so the
        // search stops at the first view with that text.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view.performClick() || true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first, in child order, and stops at the first subtree that
                // reports a click.
                if (clickLabel(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when a TextView in the tree shows the text (or, for an input, holds it). */
    private static boolean hasText(View view, String text) {
        // This is a substring match, so "bob" also matches any longer text that contains it.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
