package com.pelmevex.app63481;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.DatingCharmListActivity;
import com.pelmevex.app63481.activity.DatingGiftActivity;
import com.pelmevex.app63481.activity.DatingGiftPopularityActivity;
import com.pelmevex.app63481.activity.DatingHomeActivity;
import com.pelmevex.app63481.activity.DatingRadarActivity;
import com.pelmevex.app63481.activity.GiftListActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.My.AnonymousPersonHomeActivity;
import com.pelmevex.app63481.activity.My.DatingFootprintActivity;
import com.pelmevex.app63481.activity.My.MyMeetActivity;
import com.pelmevex.app63481.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app63481.activity.My.PopularityListActivity;
import com.pelmevex.app63481.activity.My.wallet.PayActivity;
import com.pelmevex.app63481.activity.Pai.PaiFriendActivity;
import com.pelmevex.app63481.activity.Pai.PaiFriendMeetActivity;
import com.pelmevex.app63481.activity.Pai.PaiFriendPairActivity;
import com.pelmevex.app63481.fragment.DatingCharmFragment;
import com.pelmevex.app63481.fragment.DatingGiftFragment;
import com.pelmevex.app63481.fragment.my.MyMeetFragment;
import com.pelmevex.app63481.wedgit.dialog.PaiGreetDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The meet, dating and gift jobs, each started from its link, its router name or its caller's Intent. */
@RunWith(RobolectricTestRunner.class)
public class MeetJobsTest extends JobsTestBase {

    /**
     * The inherited server's store and two of its seeded users, assigned again before each test.
     */
    private Store store;
    private Store.User demo;
    private Store.User alice;

    /**
     * The session is built from the store's own user data and a fresh token, so no login request
     * is made. Clearing the requests last keeps that setup traffic out of the log.
     */
    @Before
    public void logInAsDemo() {
        BaseSettingUtils.privacyAgreed = true;
        store = server.store();
        demo = store.userByName("demo");
        alice = store.userByName("alice");
        AppPreferences.getInstance().putString("user_session",
                JSON.toJSONString(store.userData(demo, store.newToken(demo))));
        // reload makes UserSession pick up the preference written just above.
        UserSession.getInstance().reload();
        server.clearRequests();
    }

    /** Lays the list out so its rows exist, and returns the row view at position. */
    private static View row(RecyclerView list, int position) {
        // Measures at an exact 1080x1920 and lays out at the same size so the adapter binds the
        // visible rows. findViewHolderForAdapterPosition returns null for a position that was not
        // laid out, and .itemView then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws a ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first fragment of the given type that already has a view, or null. Fragments
     * without a view are skipped, so callers can read getView() straight away.
     */
    private static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void myEncounterListsAMutualLikeAndAPickedGreetingSaysHi() throws Exception {
        // choices keys read from one user to the other; entering both directions with value 1
        // makes alice and demo a mutual like.
        store.choices.put(alice.id + ">" + demo.id, 1);
        store.choices.put(demo.id + ">" + alice.id, 1);
        MyMeetActivity meet = openLink("pelmevex://myencounter?type=2", MyMeetActivity.class);
        // The root view of the pager's first fragment is the list itself.
        RecyclerView list = (RecyclerView) ((MyMeetFragment) meet.pagerAdapter.fragments.get(0)).getView();
        // The list is expected to hold two items, with alice's row at position 0.
        await(() -> list.getAdapter().getItemCount() == 2);
        View alicesRow = row(list, 0);
        assertEquals("alice", text(alicesRow, R.id.tv_name));

        // The row's option control opens a PaiGreetDialog that lists greetings.
        alicesRow.findViewById(R.id.tv_option_item_meet).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PaiGreetDialog);
        PaiGreetDialog greetings = (PaiGreetDialog) ShadowDialog.getLatestDialog();
        // Picking the first greeting sends a say-hi to alice, and the assertion below matches it
        // with notifytext_id 1.
        row(greetings.recyclerView, 0).performClick();
        await(() -> server.saw("meet/say-hi"));
        // The whole request log is used as the failure message, so a mismatch shows what was
        // actually sent.
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.startsWith("POST /meet/say-hi?uid=" + alice.id + "&notifytext_id=1")));
    }

    @Test
    public void meetProfileLinkShowsHerProfileAboveHerThreadsAndHiGreetsWithHerName() throws Exception {
        DatingHomeActivity home = openLink("pelmevex://meetprofile?uid=" + alice.id, DatingHomeActivity.class);
        // The header entity arrives after setup; the title and header row are checked only once it
        // is set.
        reach(() -> home.getMAdapter().getHeaderEntity() != null);
        assertEquals("alice", home.getBinding().tvTitle.getText().toString());
        View header = row(home.getBinding().recyclerView, 0);
        // The header row's second child holds the user name.
        assertEquals("alice", ((TextView) ((android.view.ViewGroup) header).getChildAt(1)).getText().toString());
        // her threads below it
        assertTrue(home.getMAdapter().getModules().size() > 1);

        home.getBinding().btnHi.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PaiGreetDialog);
        PaiGreetDialog greetings = (PaiGreetDialog) ShadowDialog.getLatestDialog();
        // The greeting dialog shows the profile owner's name.
        assertEquals("alice", greetings.nameView.getText().toString());
        row(greetings.recyclerView, 0).performClick();
        reach(() -> server.saw("meet/say-hi"));
        // Only the uid is fixed here; ending the prefix at the ampersand leaves the rest of the
        // query open.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /meet/say-hi?uid=" + alice.id + "&")));
    }

    @Test
    public void aPickedStatusReloadsEveryMeetPageInThatOrderAndStaysShown() throws Exception {
        MyMeetActivity meet = openLink("pelmevex://myencounter?type=1", MyMeetActivity.class);
        await(() -> server.saw("meet/record-list"));
        // initDropDownWindow builds the status menu, and the second child of its content view is
        // the option clicked.
        meet.initDropDownWindow();
        TextView refreshed = (TextView) ((android.view.ViewGroup) meet.dropDownWindow.getContentView()).getChildAt(1);
        refreshed.performClick();
        // the two pages shown so far (the others load with it when they are made)
        await(() -> server.requests().stream().filter(r -> r.contains("status=2")).count() == 2);
        // Both pages shown so far, types 2 and 1, must have reloaded page 1 with status 2.
        for (int type : new int[]{2, 1}) {
            assertTrue(server.requests().toString(), server.requests().contains("GET /meet/record-list?type=" + type + "&status=2&page=1"));
        }
        // After the reload, the status label shows the text of the option that was picked.
        assertEquals(refreshed.getText().toString(), meet.tvStatusMyMeet.getText().toString());
    }

    @Test
    public void visitorLinkListsAVisitorWithTheVisitCount() throws Exception {
        // Alice visits demo twelve times, so her row must report a count of 12.
        for (int i = 0; i < 12; i++) {
            store.visit(alice.id, demo.id);
        }
        DatingFootprintActivity footprints = openLink("pelmevex://meet_visitor?type=1", DatingFootprintActivity.class);
        // The list is the first child of the activity's content frame.
        RecyclerView list = (RecyclerView) ((android.view.ViewGroup) footprints.findViewById(android.R.id.content)).getChildAt(0);
        // Two items are expected, with alice's row first.
        await(() -> list.getAdapter().getItemCount() == 2);
        View visitor = row(list, 0);
        assertEquals("alice", text(visitor, R.id.name_item_dating_footprint));
        assertTrue(text(visitor, R.id.num_item_dating_footprint).startsWith("来访12次"));
    }

    @Test
    public void myMeetGiftListsAReceivedGift() throws Exception {
        store.sendGift(alice.id, demo.id, 1, 1);
        DatingGiftActivity gifts = openLink("pelmevex://mymeetgift", DatingGiftActivity.class);
        // The fragment, its view and a non-empty list are all checked, because the fragment
        // attaches and loads its data in separate steps.
        await(() -> fragment(gifts, DatingGiftFragment.class) != null
                && fragment(gifts, DatingGiftFragment.class).getView() != null
                && ((RecyclerView) fragment(gifts, DatingGiftFragment.class).getView().findViewById(R.id.rv_content)).getAdapter().getItemCount() > 0);
        RecyclerView list = fragment(gifts, DatingGiftFragment.class).getView().findViewById(R.id.rv_content);
        // The first row's text must match the single gift alice sent demo above.
        assertEquals("alice 玫瑰 x1 1金币", text(row(list, 0), R.id.tv_send_datinggift));
    }

    @Test
    public void encounterDealsAlicesCardAndALikeBackOpensThePairScreen() throws Exception {
        store.choices.put(alice.id + ">" + demo.id, 1);
        PaiFriendMeetActivity meet = openLink("pelmevex://encounter", PaiFriendMeetActivity.class);
        // Cards are dealt after the screen opens; the last child of the card view is the top card.
        await(() -> meet.mDragCardsView.getChildCount() > 0);
        View top = meet.mDragCardsView.getChildAt(meet.mDragCardsView.getChildCount() - 1);
        assertEquals("alice", ((TextView) top).getText().toString());

        // Alice already likes demo, so liking her back should start PaiFriendPairActivity carrying
        // her name and uid, which startedFrom hands back.
        meet.btn_like.performClick();
        PaiFriendPairActivity pair = startedFrom(meet, PaiFriendPairActivity.class);
        assertEquals("alice", pair.getIntent().getStringExtra("user_name"));
        assertEquals(alice.id, pair.getIntent().getIntExtra("uid", 0));
    }

    @Test
    public void radarPlacesEachMeetUserAroundTheCallerAndATapOpensTheirDatingHome() throws Exception {
        DatingRadarActivity radar = openLink("pelmevex://meetradar", DatingRadarActivity.class);
        // Every user except the caller is expected on the radar, plus one more child, e.g. 4 users
        // in the store give 1 + 3 = 4 children.
        int others = store.users.size() - 1;
        await(() -> radar.radarLayout.getChildCount() == 1 + others);
        assertEquals(1 + others, radar.radarLayout.getChildCount());
        // Child 1 is the first placed user; tapping it must start DatingHomeActivity.
        radar.radarLayout.getChildAt(1).performClick();
        Intent started = shadowOf(radar).getNextStartedActivity();
        assertEquals(DatingHomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void charmRankGetsTheCallersUidAndRanksTheGiftReceivers() throws Exception {
        // Demo sends alice one of gift 2, so alice has received a gift when the charm rank loads.
        store.sendGift(demo.id, alice.id, 2, 1);
        DatingCharmListActivity charm = openLink("pelmevex://meetcharmrank", DatingCharmListActivity.class);
        // The charm screen holds the logged-in user's uid as a string.
        assertEquals(String.valueOf(demo.id), charm.uid);
        await(() -> fragment(charm, DatingCharmFragment.class) != null
                && ((RecyclerView) fragment(charm, DatingCharmFragment.class).getView().findViewById(R.id.rv_content)).getAdapter().getItemCount() > 0);
        RecyclerView list = fragment(charm, DatingCharmFragment.class).getView().findViewById(R.id.rv_content);
        // The first row starts with rank 1 followed by alice's name.
        assertTrue(text(row(list, 0), R.id.tv_send_datinggift).startsWith("1 alice"));
        assertTrue(server.saw("gift/charm-rank"));
    }

    @Test
    public void popularityListOpensThePopularityScreenWithTheCallersPlaceAtTheBottom() throws Exception {
        // Demo sends alice three of gift 1, which makes demo a sender in alice's popularity list.
        store.sendGift(demo.id, alice.id, 1, 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PopularityListActivity.class).putExtra("uid", String.valueOf(alice.id));
        Activity router = Robolectric.buildActivity(PopularityListActivity.class, intent).setup().get();
        // PopularityListActivity forwards to DatingGiftPopularityActivity, which must keep the uid
        // it was given.
        DatingGiftPopularityActivity popularity = startedFrom(router, DatingGiftPopularityActivity.class);
        assertEquals(String.valueOf(alice.id), popularity.uid);
        // The bottom bar shows the caller's own place; demo, the only sender, is expected at 1.
        await(() -> "1".contentEquals(popularity.getBinding().tvRankBottom.getText()));
        assertEquals("1", popularity.getBinding().tvRankBottom.getText().toString());
        assertEquals("demo", popularity.getBinding().tvUsernameBottom.getText().toString());
    }

    @Test
    public void giftButtonOfADatingHomeSendsThePickedGiftForGold() throws Exception {
        // The starting gold is saved so the deduction can be checked and then put back.
        int gold = demo.gold;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingHomeActivity.class)
                .putExtra("user_id", String.valueOf(alice.id));
        DatingHomeActivity home = Robolectric.buildActivity(DatingHomeActivity.class, intent).setup().get();
        home.findViewById(R.id.btn_gift).performClick();
        GiftDialog[] dialog = new GiftDialog[1];
        // The GiftDialog is found as a fragment, and the one-element array lets the lambda hand
        // back what it found.
        await(() -> (dialog[0] = fragment(home, GiftDialog.class)) != null);
        RecyclerView gifts = findList(dialog[0].getView());
        // The dialog must list as many gifts as the store holds.
        await(() -> gifts.getAdapter().getItemCount() == store.gifts.size());
        row(gifts, 0).performClick();
        // Cleared after the gift is picked, so only the send and what follows it are logged.
        server.clearRequests();
        ((android.view.ViewGroup) dialog[0].getView()).getChildAt(3).performClick();
        // The test waits for the meet/home request and then expects gift/send to be among the
        // requests.
        await(() -> server.saw("meet/home"));
        assertTrue(server.saw("gift/send"));
        // Demo's gold must drop by the gold value of store gift 1.
        assertEquals(gold - store.gifts.get(1).gold, demo.gold);
        // Demo's gold is written back after the check.
        demo.gold = gold;
    }

    /**
     * Returns the first direct child that is a RecyclerView, or null; nested lists are not
     * searched.
     */
    private static RecyclerView findList(View view) {
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void giftListOfAVideoShowsItsGiftsAndTheCallersRank() throws Exception {
        // Two gifts are sent to alice and both are moved to target 5 with type 2, matching the
        // Intent extras below.
        for (Store.GiftSent sent : new Store.GiftSent[]{store.sendGift(demo.id, alice.id, 1, 2),
                store.sendGift(store.userByName("bob").id, alice.id, 2, 1)}) {
            sent.targetId = 5;
            sent.type = 2;
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftListActivity.class)
                .putExtra("target_id", 5).putExtra("author_id", alice.id).putExtra("from_type", 2);
        GiftListActivity list = Robolectric.buildActivity(GiftListActivity.class, intent).setup().get();
        await(() -> list.adapter.getItemCount() > 0);
        // two gifts, then bob (100 gold) before demo (2 gold)
        assertEquals(4, list.adapter.getItemCount());
        // Cell 2 is the first rank cell.
        assertTrue(list.adapter.cells.get(2).text.startsWith("1 bob"));
        // The caller's own place is shown apart from the list.
        assertEquals("我的排名 2", list.userSendView.getText().toString());
    }

    @Test
    public void friendLinkShowsTwoTabsAndTheRecommendTabListsTheMeetUsers() throws Exception {
        PaiFriendActivity friends = openLink("pelmevex://friend", PaiFriendActivity.class);
        // The friend screen must have exactly two tabs.
        assertEquals(2, friends.tabLayout.getTabCount());
        await(() -> server.saw("meet/list"));
        // The recommend tab's first request must ask for page 1 with gender 0 and is_recommend 1.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /meet/list?page=1&gender=0&is_recommend=1")));
        Fragment recommend = friends.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = recommend.getView().findViewById(R.id.recyclerView);
        // Every user except the caller is listed.
        await(() -> list.getAdapter().getItemCount() == store.users.size() - 1);
        assertEquals(store.users.size() - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void friendRecommendTabPulledTwiceListsEachMeetUserOnce() throws Exception {
        PaiFriendActivity friends = openLink("pelmevex://friend", PaiFriendActivity.class);
        await(() -> server.saw("meet/list"));
        Fragment recommend = friends.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = recommend.getView().findViewById(R.id.recyclerView);
        reach(() -> list.getAdapter().getItemCount() == store.users.size() - 1);
        SwipeRefreshLayout pull = recommend.getView().findViewById(R.id.swiperefreshlayout);
        // The listener is read from SwipeRefreshLayout's private mListener field and called twice
        // in a row, so the two refreshes overlap.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(pull, "mListener");
        refresh.onRefresh();
        refresh.onRefresh();
        // Three page-1 requests are expected: the first load plus one for each refresh.
        reach(() -> server.requests().stream().filter(r -> r.startsWith("GET /meet/list?page=1&gender=0&is_recommend=1")).count() == 3);
        // Over about one second, each step runs the main-looper tasks due within 50 ms and then
        // sleeps, so late responses from both refreshes are applied before the count is checked.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Even after two refreshes, each user appears only once.
        assertEquals(store.users.size() - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void makeFriendsPayShowsTheCardPricesAndBuyingOpensThePayScreenWithTheOrder() throws Exception {
        PayMakeFriendsActivity pay = Robolectric.buildActivity(PayMakeFriendsActivity.class).setup().get();
        // The test waits for the month card price to show 30.
        await(() -> "30".contentEquals(pay.binding.monthCardPriceText.getText()));
        assertEquals("30", pay.binding.monthCardPriceText.getText().toString());
        // Picks the year card; the pay control then leads to PayActivity, carrying an order id in
        // its Intent.
        pay.binding.yearCardLayout.performClick();
        pay.binding.openPayDatingImage.performClick();
        PayActivity payScreen = startedFrom(pay, PayActivity.class);
        // The order id from the pay screen's Intent is looked up in the store; a missing extra
        // gives 0.
        Store.Order order = store.orders.get(payScreen.getIntent().getIntExtra("order_id", 0));
        // The year-card order amount must be 298.
        assertEquals(298.0, order.amount, 0.001);
    }

    @Test
    public void privacyUserLinkHandsTheGenderToTheAnonymousHome() throws Exception {
        // StartActivity receives the privacyuser link as an ACTION_VIEW Intent and is expected to
        // start AnonymousPersonHomeActivity.
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://privacyuser?username=x&gender=2"))).setup().get();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(AnonymousPersonHomeActivity.class.getName(), started[0].getComponent().getClassName());
        // The gender from the link, 2, must arrive under the extra key genear.
        assertEquals(2, started[0].getIntExtra("genear", 0));
    }
}
