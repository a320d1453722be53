/*
 * Robolectric tests of the wallet's gold purchase, balance payment and recharge, the coupon lists,
 * the black list, the asset and reward details, phone binding from the wallet tips and the address
 * row of account settings. Each test logs a Store user in, opens or builds a screen, taps through
 * with helpers and checks the Store, the server's request log or the next started Intent.
 * nextStarted polls with await and asserts the started screen's class, list finds the first
 * RecyclerView depth-first, and tapRow forces a layout so the row's holder exists before it is
 * clicked. wallet() builds the wallet screen and waits for its data.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.My.BindPhoneActivity;
import com.pelmevex.app63481.activity.My.BlackListActivity;
import com.pelmevex.app63481.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app63481.activity.My.wallet.MyAssetBalanceDetailActivity;
import com.pelmevex.app63481.activity.Setting.SettingAccountActivity;
import com.pelmevex.app63481.activity.My.wallet.MyAssetDetailActivity;
import com.pelmevex.app63481.activity.My.wallet.MyRewardDetailActivity;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app63481.activity.My.wallet.MyWalletPurchaseActivity;
import com.pelmevex.app63481.activity.My.wallet.MyWalletRechargeActivity;
import com.pelmevex.app63481.activity.My.wallet.PayActivity;
import com.pelmevex.app63481.activity.coupon.CouponActivity;
import com.pelmevex.app63481.activity.coupon.CouponDesActivity;
import com.pelmevex.app63481.activity.coupon.CouponHistoryActivity;
import com.pelmevex.app63481.fragment.coupon.CouponHistoryFragment;
import com.pelmevex.app63481.wedgit.dialog.PaySuccessDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's purchase, recharge and payment, the coupons and the black list. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends JobsTestBase {

    /** The Intent that the caller's screen starts next, of the given screen. */
    private static Intent nextStarted(Activity caller, Class<? extends Activity> type) throws InterruptedException {
        // The array holds the first non-null Intent, since each poll of getNextStartedActivity
        // consumes what it returns.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(caller).getNextStartedActivity()) != null);
        // Besides waiting, this helper fails the test unless the started screen is of the given
        // class.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /**
     * Depth-first, pre-order search: a RecyclerView is returned as soon as it is met, and null
     * comes back when the subtree holds none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        // The ViewGroup check is in the loop condition, so a leaf view ends the loop at once and
        // falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row at position of the screen's list. */
    private static void tapRow(Activity screen, int position) {
        RecyclerView rv = list(screen.getWindow().getDecorView());
        // Measuring and laying out at exactly 1080 by 1920 creates holders for the rows that fit;
        // a position outside that area has no holder and the click line would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void goldRechargeCountThreePaidFromTheBalanceReloadsTheWallet() throws Exception {
        // Cash and gold are read before buying so the payment's effect can be checked as
        // differences.
        Store.User demo = logIn("demo");
        double cash = demo.cash;
        int gold = demo.gold;
        // The wallet is built before the purchase so it is alive to react to the payment result;
        // the first wallet/detail request shows it has loaded.
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        await(() -> server.saw("wallet/detail"));

        MyWalletPurchaseActivity purchase = openLink("pelmevex://gold_recharge", MyWalletPurchaseActivity.class);
        await(purchase.buyButton::isEnabled);
        // Two taps on the add button raise the count from 1 to 3.
        purchase.countBinding.ivAdd.performClick();
        purchase.countBinding.ivAdd.performClick();
        assertEquals("3", purchase.countBinding.tvBuyNum.getText().toString());
        purchase.buyButton.performClick();

        PayActivity pay = startedFrom(purchase, PayActivity.class);
        await(() -> pay.payTypeGroup.getChildCount() > 0);
        pay.payTypeGroup.check(PayActivity.PAY_BALANCE);
        // Requests are cleared before paying, so the wallet/detail seen later is the wallet
        // reading itself again, not its first load.
        server.clearRequests();
        pay.payButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog);

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The order is looked up in the Store by the id the pay screen holds; its item JSON must
        // carry num 3.
        Store.Order order = server.store().orders.get(pay.orderId);
        assertTrue(order.paid);
        assertEquals(3, JSON.parseObject(order.item).getIntValue("num"));
        // Three gold cost 0.3 of cash here: the balance drops by 0.3 within 1e-9 for
        // floating-point error and gold rises by 3.
        assertEquals(cash - 0.3, demo.cash, 1e-9);
        assertEquals(gold + 3, demo.gold);
        // PayResultEvent 9000 reached the wallet, which reads itself again
        await(() -> server.saw("wallet/detail"));
        assertTrue(server.saw("wallet/detail"));
        assertFalse(wallet.isFinishing());
        // Dismissing the success dialog and idling the main looper must finish the pay screen.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
    }

    @Test
    public void rechargeRefusesBelowTheMinimumAndOrdersTen() throws Exception {
        logIn("demo");
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        letTapsThrough();
        wallet.rechargeButton.performClick();
        MyWalletRechargeActivity recharge = startedFrom(wallet, MyWalletRechargeActivity.class);
        await(recharge.rechargeButton::isEnabled);

        // The order count is taken before both taps; the single +1 below also shows the refused
        // 0.5 created no order.
        int orders = server.store().orders.size();
        recharge.amountEdit.setText("0.5");
        recharge.rechargeButton.performClick();
        assertEquals("充值金额不能低于1.00元", ShadowToast.getTextOfLatestToast());
        recharge.amountEdit.setText("10");
        recharge.rechargeButton.performClick();
        Intent pay = nextStarted(recharge, PayActivity.class);
        assertEquals(orders + 1, server.store().orders.size());
        // The new order is read by the order_id int extra: its amount is 10.0 and it is not yet
        // paid.
        Store.Order order = server.store().orders.get(pay.getIntExtra("order_id", 0));
        assertEquals(10.0, order.amount, 1e-9);
        assertFalse(order.paid);
    }

    @Test
    public void myCouponListsDemosCouponsAndATapShowsOne() throws Exception {
        Store.User demo = logIn("demo");
        // The list is expected to show exactly demo's coupons with status 0 in the Store.
        long mine = server.store().coupons.values().stream().filter(c -> c.uid == demo.id && c.status == 0).count();
        CouponActivity coupons = openLink("pelmevex://mycoupon", CouponActivity.class);
        await(() -> coupons.adapter.getItemCount() == mine);
        assertEquals(mine, coupons.adapter.getItemCount());

        tapRow(coupons, 0);
        CouponDesActivity detail = startedFrom(coupons, CouponDesActivity.class);
        String name = coupons.adapter.getData().get(0).name;
        // The detail screen's name must match the first row's coupon once its coupon/user-view
        // request is answered.
        await(() -> name.contentEquals(detail.nameText.getText()));
        assertEquals(name, detail.nameText.getText().toString());
        assertTrue(server.saw("coupon/user-view"));
    }

    @Test
    public void couponHistoryRowOpensTheCoupon() throws Exception {
        Store.User demo = logIn("demo");
        // A coupon with status 1 is added only for this test and removed in finally, so it stays
        // out of the Store afterwards even if an assertion fails.
        Store.UserCoupon used = server.store().addCoupon(demo.id, "已用券", 3, 0, "城东书店");
        used.status = 1;
        try {
            CouponActivity coupons = openLink("pelmevex://mycoupon", CouponActivity.class);
            // The first Button on the coupon screen opens the history.
            find(coupons.getWindow().getDecorView(), Button.class).performClick();
            CouponHistoryActivity history = startedFrom(coupons, CouponHistoryActivity.class);
            // The first fragment of the history screen is the tab expected to list the one
            // status-1 coupon.
            CouponHistoryFragment usedTab = (CouponHistoryFragment) history.getSupportFragmentManager().getFragments().get(0);
            await(() -> usedTab.adapter.getItemCount() == 1);
            tapRow(history, 0);
            CouponDesActivity detail = startedFrom(history, CouponDesActivity.class);
            // The detail opens with the added coupon's id as its coupon_id extra.
            assertEquals(used.id, detail.getIntent().getIntExtra("coupon_id", 0));
        } finally {
            server.store().coupons.remove(used.id);
        }
    }

    @Test
    public void blackListListsTheBlockedUserAndRemovesHim() throws Exception {
        Store.User demo = logIn("demo");
        Store.User bob = server.store().userByName("bob");
        // The Store records a block as "blocker>blocked", here demo blocking bob.
        server.store().blacklist.add(demo.id + ">" + bob.id);
        BlackListActivity black = openLink("pelmevex://blackList", BlackListActivity.class);
        await(() -> black.adapter.getItemCount() == 1);
        assertEquals("bob", black.adapter.getData().get(0).username);

        tapRow(black, 0);
        // Tapping the row shows a two-button confirm dialog, and its OK button confirms the
        // removal.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((Custom2btnDialog) ask).getOkButton().performClick();
        await(() -> black.adapter.getItemCount() == 0);
        assertEquals(0, black.adapter.getItemCount());
        // The removal must go out as a POST to /user/blacklist with type=1; the request log is the
        // failure message.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(r -> r.startsWith("POST /user/blacklist") && r.contains("type=1")));
        // Besides the list emptying, the Store must no longer record demo as blocking bob.
        assertFalse(server.store().blocked(demo.id, bob.id));
    }

    /** The wallet of the logged-in user, once its data is shown. */
    private static MyWalletDetailActivity wallet() throws InterruptedException {
        MyWalletDetailActivity wallet = Robolectric.buildActivity(MyWalletDetailActivity.class).setup().get();
        // walletData stays null until the wallet's answer has been shown.
        await(() -> wallet.walletData != null);
        return wallet;
    }

    @Test
    public void assetDetailListsTheBalanceLinesAndARowOpensItsDetail() throws Exception {
        Store.User demo = logIn("demo");
        // A -5 ledger line is added, and the expected row count covers every ledger line of demo,
        // including it.
        server.store().addLedger(demo.id, -5, "打赏 alice");
        long lines = server.store().ledger.stream().filter(w -> w.uid == demo.id).count();
        MyWalletDetailActivity wallet = wallet();
        wallet.assetDetailText.performClick();
        MyAssetDetailActivity detail = startedFrom(wallet, MyAssetDetailActivity.class);
        // The wait is on the adapter's footerState reaching 1105, after which the list must hold
        // all of demo's lines.
        await(() -> detail.adapter.footerState == 1105);
        assertEquals(lines, detail.adapter.dataList.size());
        // The line just added is expected at position 0, its amount written with two decimals.
        assertEquals("-5.00", detail.adapter.dataList.get(0).getAmount());

        tapRow(detail, 0);
        Intent row = nextStarted(detail, MyAssetBalanceDetailActivity.class);
        // The row opens the balance detail with that line's id as the asset_detail_id int extra.
        assertEquals(detail.adapter.dataList.get(0).getId(), row.getIntExtra("asset_detail_id", 0));
    }

    @Test
    public void rewardDetailRowOfARewardedPaiOpensThePai() throws Exception {
        Store.User demo = logIn("demo");
        Store.Reward reward = new Store.Reward();
        // nextId gives the reward a fresh id; the reward goes from alice to demo, 2 gold, on pai
        // 7.
        reward.id = server.store().nextId("reward");
        reward.from = server.store().userByName("alice").id;
        reward.to = demo.id;
        reward.gold = 2;
        reward.targetType = 2;
        reward.targetId = 7;
        server.store().rewards.add(reward);
        MyWalletDetailActivity wallet = wallet();
        wallet.rewardDetailText.performClick();
        MyRewardDetailActivity detail = startedFrom(wallet, MyRewardDetailActivity.class);
        await(() -> !detail.adapter.dataList.isEmpty());
        assertEquals("alice", detail.adapter.dataList.get(0).getUser().getUsername());

        tapRow(detail, 0);
        // Tapping the reward row opens the pai with its target id as a string extra.
        assertEquals("7", nextStarted(detail, PaiDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void bindPhoneFromTheWalletTipsAnswers108AndTheTipsGo() throws Exception {
        // carol is added only when missing, so a Store that already holds her is not given a
        // second one.
        if (server.store().userByName("carol") == null) {
            server.store().addUser("carol", "123456", "", 2);
        }
        Store.User carol = logIn("carol");
        MyWalletDetailActivity wallet = wallet();
        // carol's wallet must show the tips row, which opens phone binding.
        assertEquals(View.VISIBLE, wallet.tipsLayout.getVisibility());
        wallet.tipsLayout.performClick();
        BindPhoneActivity bind = startedFrom(wallet, BindPhoneActivity.class);
        bind.phoneEdit.setText("13900000009");
        bind.sendButton.performClick();
        // The stub server keeps the last code sent for each phone, and the test types that code
        // back in.
        await(() -> server.lastCode("13900000009") != null);
        bind.codeEdit.setText(server.lastCode("13900000009"));
        bind.submitButton.performClick();
        await(bind::isFinishing);

        assertEquals("13900000009", carol.phone);
        // The binding screen ends with result code 108, and carol's phone in the Store is the one
        // bound.
        assertEquals(108, shadowOf(bind).getResultCode());
        // Robolectric does not pass results between activities on its own, so the result is handed
        // to the wallet with the Intent it started for result.
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, 108, null);
        // Once the wallet has taken the result, the tips row must be gone.
        assertEquals(View.GONE, wallet.tipsLayout.getVisibility());
    }

    @Test
    public void accountSettingsAddressRowShowsNoAddresses() throws Exception {
        logIn("demo");
        // no screen or link of the program opens the account settings (README), so the test builds it
        SettingAccountActivity settings = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        letTapsThrough();
        // The address section must be visible before its manage row is tapped.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_address).getVisibility());
        settings.findViewById(R.id.ll_manage_address).performClick();
        ManageShippingAddressActivity address = startedFrom(settings, ManageShippingAddressActivity.class);

        ViewGroup root = (ViewGroup) address.binding.getRoot();
        // The empty-state text is the last child of the address screen's root, and must be visible
        // with the no-address message.
        TextView empty = (TextView) root.getChildAt(root.getChildCount() - 1);
        assertEquals("暂无收货地址", empty.getText().toString());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}
