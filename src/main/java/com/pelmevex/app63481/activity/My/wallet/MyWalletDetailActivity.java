/*
 * Shows the signed-in user's wallet: balance, gold count, reward amount, a tips banner, and entry
 * buttons for recharge, purchase, withdrawal and several link-based pages. init binds the views
 * and, when a loading view exists, sends a logged-out user to login; otherwise it requests base
 * settings, and onBaseSettingReceived then calls getData. getData fetches the wallet detail, fills
 * the views, and stores the URLs, record link and balance string that onClick reads later. The
 * activity registers on the app bus in init and unregisters in onDestroy. Payment and withdrawal
 * events, result code 109, pull-to-refresh and the failure retry all call getData again.
 */
package com.pelmevex.app63481.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.My.BindPhoneActivity;
import com.pelmevex.app63481.activity.My.RedPacketListActivity;
import com.pelmevex.app63481.activity.VerifySetPayPwdActivity;
import com.pelmevex.app63481.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app63481.util.AppNavigator;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.BaseSettingDataEntity;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.wallet.MyWalletDetailEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.basesetting.observer.BaseSettingObserver_MyWalletDetailActivity;
import com.qianfanyun.base.util.NavigationUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;

import callback.ApiCallback;

import api.WithdrawalApi;

import retrofit2.Call;

import session.UserSession;

import event.WithdrawSuccessEvent;

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver_MyWalletDetailActivity {

    public static final String LOG_TAG = "MyWalletDetailActivity";
    /**
     * Last wallet detail received; null until the first successful fetch. Click targets that
     * dereference it without a check only get their listener after it is assigned.
     */
    public MyWalletDetailEntity.MyWalletDetailData walletData;
    /**
     * Link opened by the consumption-detail entry, taken from the fetched record value.
     */
    public String record;
    /**
     * True only when the screen was launched by an ACTION_VIEW intent as the root of its task;
     * onBackPressed then goes to the main screen instead of just finishing.
     */
    public boolean isRootTask = false;
    /**
     * Raw balance string from the last fetch, handed to the withdrawal screen as the
     * "withdrawal_number" extra.
     */
    public String withdrawalNumber;
    /**
     * Reward explanation shown in the dialog behind the reward question icon; the dialog is
     * skipped while it is empty.
     */
    public String encourageDesc;
    /**
     * Link for the cash-out button. Set alongside the button's visibility, so the button is hidden
     * whenever this is empty.
     */
    public String transferUrl;
    public String goldUrl;
    public String tbkUrl;
    public String storeUrl;
    public String extraInfo;
    public Toolbar toolbar;
    public SwipeRefreshLayout refreshLayout;
    public Button withdrawalButton;
    public Button rechargeButton;
    public Button purchaseButton;
    public LinearLayout goldCenterLayout;
    public LinearLayout goldMallLayout;
    public LinearLayout tipsLayout;
    public RelativeLayout walletLayout;
    public RelativeLayout balanceLayout;
    public RelativeLayout goldLayout;
    public TextView consumptionDetailText;
    public TextView rewardDetailText;
    public TextView assetDetailText;
    public TextView goldCenterText;
    public TextView goldMallText;
    public TextView balanceText;
    public TextView goldText;
    public TextView balanceText1;
    public TextView goldText1;
    public TextView tipsText;
    /**
     * Created lazily on the first showTips call and then reused for every later tips text.
     */
    public ForegroundColorSpan tipsColorSpan;
    public TextView goldTitleText;
    public TextView goldTitleText1;
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;
    public TextView titleText;
    public RelativeLayout goldRewardLayout;
    public TextView rewardGoldText;
    public Button cashOutButton;
    public ImageView rewardQuestionIcon;
    public BaseSettingDataEntity baseSettingData;
    /**
     * Tips type saved from the last showTips call; the banner's click handler reads the type from
     * the detail object instead.
     */
    public int tipsType;
    public ConstraintLayout rebateLayout;
    public TextView rebateText;
    public TextView rebateDescText;


    /**
     * Routes taps on the fixed controls to onClick. Must run after findViews, or these calls
     * dereference null fields. Balance, gold and reward texts are wired later in getData's success
     * path.
     */
    private void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
        cashOutButton.setOnClickListener(this);
        rewardQuestionIcon.setOnClickListener(this);
        rebateLayout.setOnClickListener(this);
    }

    /**
     * Looks up every view field from the inflated layout. init calls it before initView and
     * bindClickListeners, which both use these fields.
     */
    private void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        refreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);

        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);

        consumptionDetailText = findViewById(R.id.tv_consumption_detail);
        rewardDetailText = findViewById(R.id.tv_reward_detail);
        assetDetailText = findViewById(R.id.tv_asset_detail);
        goldCenterText = findViewById(R.id.tv_gold_center);
        goldMallText = findViewById(R.id.tv_gold_mall);
        balanceText = findViewById(R.id.tv_balance);
        goldText = findViewById(R.id.tv_gold);
        balanceText1 = findViewById(R.id.tv_balance1);
        goldText1 = findViewById(R.id.tv_gold1);
        tipsText = findViewById(R.id.tv_tips);
        goldTitleText = findViewById(R.id.tv_gold_title);
        goldTitleText1 = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);

        titleText = findViewById(R.id.tv_title);
        goldRewardLayout = findViewById(R.id.rl_jingli_gold);
        rewardGoldText = findViewById(R.id.tv_jiangli_gold);

        cashOutButton = findViewById(R.id.btn_tixian);
        rewardQuestionIcon = findViewById(R.id.tv_jiangli_question);
        rebateLayout = findViewById(R.id.cl_rebate);
        rebateText = findViewById(R.id.tv_rebate);
        rebateDescText = findViewById(R.id.des_rebate);
    }

    /**
     * Requests the wallet detail asynchronously. Success fills the screen. A failure or an
     * unexpected ret code shows the loading view's failure state with a retry that calls this
     * method again. onAfter stops the refresh spinner in every case.
     */
    private void getData() {
        ApiClient.getInstance().create(WithdrawalApi.class).getWalletDetail().enqueue(new ApiCallback<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>>() {
            @Override
            public void onSuc(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> baseEntity) {
                // Hide the loading overlay before filling the views, so it is gone even when the
                // data turns out to be null.
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                // A response without data changes nothing, and the views keep whatever the
                // previous fetch put there.
                if (baseEntity.getData() != null) {
                    MyWalletDetailEntity.MyWalletDetailData walletData = baseEntity.getData();
                    // The local variable shadows the field; both refer to the same object, and the
                    // field keeps it for later clicks.
                    MyWalletDetailActivity.this.walletData = baseEntity.getData();

                    encourageDesc = walletData.getEncourage_desc();
                    // Amount plus a "元" unit suffix, with font size 12 set after the suffix is
                    // appended; balance and gold below follow the same pattern.
                    SpannableStringBuilder gold_reward = new SpanUtils()
                            .append(walletData.getEncourage_coin())
                            .append("元")
                            .setFontSize(12, true).create();
                    rewardGoldText.setText(gold_reward);

                    // An empty tips string hides the banner. Otherwise showTips styles the text
                    // and sets what a tap on the banner does.
                    if (TextUtils.isEmpty(walletData.getTips())) {
                        tipsLayout.setVisibility(View.GONE);
                    } else {
                        showTips(walletData);
                    }

                    // Keeps the label built from the base-setting gold name in initView unless the
                    // server sends its own store name.
                    if (!TextUtils.isEmpty(walletData.getGold_store_name())) {
                        goldMallText.setText(walletData.getGold_store_name());
                    }

                    goldUrl = walletData.getGold_url();
                    storeUrl = walletData.getStore_url();
                    transferUrl = walletData.getEncourage_transfer_url();

                    // Swaps the generic wallet block for the separate balance and gold blocks once
                    // real data is present.
                    walletLayout.setVisibility(View.GONE);
                    balanceLayout.setVisibility(View.VISIBLE);
                    goldLayout.setVisibility(View.VISIBLE);
                    goldTitleText.setText(walletData.getGold_name());
                    SpannableStringBuilder balance = new SpanUtils()
                            .append(walletData.getBalance())
                            .append("元")
                            .setFontSize(12, true).create();
                    balanceText.setText(balance);
                    SpannableStringBuilder gold = new SpanUtils()
                            .append(walletData.getGold())
                            .append("个")
                            .setFontSize(12, true).create();
                    goldText.setText(gold);
                    withdrawalNumber = walletData.getBalance();

                    // A flag of 0 hides the matching button. A non-zero flag leaves the button's
                    // current visibility unchanged, so a hidden button is not shown again here.
                    if (walletData.getBuy_gold() == 0) {
                        purchaseButton.setVisibility(View.GONE);
                    }
                    if (walletData.getCash() == 0) {
                        withdrawalButton.setVisibility(View.GONE);
                    }
                    if (walletData.getCharge() == 0) {
                        rechargeButton.setVisibility(View.GONE);
                    }
                    // The cash-out button is shown only when a transfer URL exists, so its onClick
                    // branch normally has a link to open.
                    if (StringUtils.isEmpty(walletData.getEncourage_transfer_url())) {
                        cashOutButton.setVisibility(View.GONE);
                    } else {
                        cashOutButton.setVisibility(View.VISIBLE);
                    }
                    // Attached only now, after walletData is assigned, so the onClick branches for
                    // these views can call walletData.getGold_name() without a null check.
                    balanceText.setOnClickListener(MyWalletDetailActivity.this);
                    goldText.setOnClickListener(MyWalletDetailActivity.this);
                    rewardGoldText.setOnClickListener(MyWalletDetailActivity.this);

                    // Only the value 1 shows the bottom store entry; any other value hides it.
                    if (walletData.getShow_store_entry() == 1) {
                        // 显示积分商城icon
                        bottomLayout.setVisibility(View.VISIBLE);
                    } else {
                        bottomLayout.setVisibility(View.GONE);
                    }

                    record = walletData.getRecord();

                    // Only an open_tbk of 1 fills and shows the rebate block and sets tbkUrl. For
                    // example, a tbk_name of "X" with a profit of "3.5" shows "X收益" and
                    // "今日预估收益：3.5元". Otherwise the block and tbkUrl keep their previous state.
                    if (1 == walletData.getOpen_tbk()) {
                        // 显示淘客入口
                        rebateLayout.setVisibility(View.VISIBLE);
                        rebateText.setText(walletData.getTbk_name() + "收益");
                        rebateDescText.setText("今日预估收益：" + walletData.getTbk_today_profit() + "元");
                        tbkUrl = walletData.getTbk_url();
                    }
                }
            }

            @Override
            public void onFail(Call<BaseEntity<MyWalletDetailEntity.MyWalletDetailData>> call, Throwable t, int code) {
                // Shows the transport failure code; tapping the failure view retries the whole
                // fetch.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWalletDetailEntity.MyWalletDetailData> baseEntity, int i) {
                // The server answered with a non-success ret; its ret value is shown as the
                // failure code, and the retry works as in onFail.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(baseEntity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                // Runs after every outcome, so a pull-to-refresh spinner never stays on after a
                // failed request.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Sets the spinner colours and pull-to-refresh behaviour, and fills labels from the cached
     * base settings before the wallet data arrives.
     */
    private void initView() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Builds the labels from the base-setting gold name plus a suffix; the store label may
        // later be replaced by the server's store name.
        goldMallText.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
        // Fixes the secondary balance text to a fraction of the screen width; for example, a
        // 1080-pixel-wide screen gives 1080 / 2.7 = 400 pixels.
        balanceText1.setWidth((int) (DensityUtils.getScreenWidth(mContext) / 2.7f));
        setUniversalTitle(titleText);
    }

    /**
     * Goes through onBackPressed rather than finish, so the root-task rule applies here as well.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. The buttons and link entries ignore a fast double tap so the
        // target does not open twice.
        switch (view.getId()) {
            case R.id.btn_purchase:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletPurchaseActivity.class));
                break;
            case R.id.btn_recharge:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.ll_gold_center:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                openLinkOrError("" + goldUrl);
                break;
            case R.id.ll_gold_mall:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                openLinkOrError("" + storeUrl);
                break;
            case R.id.tv_asset_detail:
                // Asset detail is bound from the start, so it can be tapped before the first
                // fetch; a null walletData makes the tap do nothing.
                if (walletData == null) {
                    break;
                }
                // Opens the asset detail screen with type 0, the same type the balance text uses.
                // The reward text uses 1 and the gold text uses 2.
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_consumption_detail:
                openLinkOrError(record);
                break;
            case R.id.tv_reward_detail:
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_jiangli_gold:
                MyAssetDetailActivity.navToActivity(this, 1, walletData.getGold_name());
                break;
            case R.id.btn_withdrawal:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Passes the balance string captured by the last successful fetch; before that it
                // is null.
                Intent intent = new Intent(this, MyWalletWithdrawalActivity.class);
                intent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(intent);
                break;
            case R.id.tv_balance:
            case R.id.tv_balance1:
                MyAssetDetailActivity.navToActivity(this, 0, walletData.getGold_name());
                break;
            case R.id.tv_gold:
            case R.id.tv_gold1:
                MyAssetDetailActivity.navToActivity(this, 2, walletData.getGold_name());
                break;
            case R.id.cl_red_packet_record: {
                Intent redIntent = new Intent(mContext, RedPacketListActivity.class);
                // Opens the red packet list with type 1.
                redIntent.putExtra("type", 1);
                startActivity(redIntent);
                break;
            }
            case R.id.btn_tixian:
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                openLinkOrError(transferUrl);
                break;
            case R.id.tv_jiangli_question:
                // With no explanation text, the tap does nothing. Otherwise a left-aligned dialog
                // shows the text, and its OK button only dismisses it.
                if (!StringUtils.isEmpty(encourageDesc)) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.getContentTextView().setGravity(Gravity.LEFT);
                    dialog.showInfo(encourageDesc, "确定");
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.cl_rebate:
                // tbkUrl stays null unless a fetch reported open_tbk as 1, in which case
                // openLinkOrError shows its error toast.
                openLinkOrError(tbkUrl);
                break;
        }
    }

    /**
     * Hands a non-empty link to the app navigator. A null or empty link shows a short "网络错误" toast
     * instead.
     */
    public final void openLinkOrError(String str) {
        if (!StringUtils.isEmpty(str)) {
            AppNavigator.navigate(mContext, str, null);
        } else {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Highlights the action phrase in the tips text by its last occurrence and sets a banner tap
     * handler that depends on the type. For type 1 the text must contain "绑定手机号", and for type 2
     * it must contain "去设置". If the phrase is missing, lastIndexOf returns -1 and setSpan rejects
     * the negative start. The span end adds the phrase length, 5 or 3 characters.
     */
    public final void showTips(MyWalletDetailEntity.MyWalletDetailData detail) {
        if (null == tipsColorSpan) {
            tipsColorSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }
        tipsType = detail.getTips_type();
        String mDetailString = detail.getTips();
        SpannableString spannableString = new SpannableString(mDetailString);

        switch (detail.getTips_type()) {
            case 1:
                int bindPhoneRange = mDetailString.lastIndexOf("绑定手机号");
                spannableString.setSpan(tipsColorSpan, bindPhoneRange, bindPhoneRange + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                int range = detail.getTips().lastIndexOf("去设置");
                spannableString.setSpan(tipsColorSpan, range, range + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
                break;
            default:
                // Any type other than 1, 2 or 3 still shows the text unstyled, plus a toast that
                // includes the type number.
                Toast.makeText(mContext, "提示语类型错误" + detail.getTips_type(), Toast.LENGTH_SHORT).show();
                break;
        }
        tipsText.setText(spannableString);

        // The listener captures this detail object, so a later showTips call replaces it with one
        // for the new data.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (detail.getTips_type()) {
                    case 1:
                        // Starts the one-click verify flow when the device supports one-click
                        // login, otherwise the plain bind screen. Both use request code 100, and
                        // onActivityResult reacts to the result code, not the request code.
                        if (NavigationUtils.canOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            intent.putExtra("comeType", "bind_newphone");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);
                        }
                        break;
                    case 2:
                        if (NavigationUtils.canOneClickLogin(mContext)) {
                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                            // Same choice for type 2, but the one-click flow is told to verify the
                            // phone for setting a payment password.
                            intent.putExtra("comeType", "verify_phone_setpaypwd");
                            startActivityForResult(intent, 100);
                        } else {
                            startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                        }
                        break;
                    case 3:
                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误" + detail.getTips_type(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });


    }

    /**
     * Order matters: layout, bus registration, view lookup, view setup, then listeners. When a
     * loading view exists, the login check runs before any network call. A logged-out user is sent
     * to login, and the early return skips the settings request.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlideBack();
        // Registration lets the onEvent methods receive payment and withdrawal events; onDestroy
        // unregisters.
        MyApplication.getBus().register(this);

        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        bindClickListeners();
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
            if (!UserSession.getInstance().isLogin()) {
                startActivity(new Intent(MyWalletDetailActivity.this.mContext, LoginActivity.class));
                MyWalletDetailActivity.this.finish();
                return;
            }
        }

        // Records the root-task state only for links opened with ACTION_VIEW, where no caller
        // screen may be underneath.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            isRootTask = isTaskRoot();
        }

        // The wallet fetch does not start here; it waits for the settings callback in
        // onBaseSettingReceived.
        BaseSettingUtils.getInstance().requestBaseSetting(this);
    }

    @Override
    public void onBackPressed() {
        // At the task root, finishing alone would leave no screen behind, so the main screen is
        // opened instead.
        if (isRootTask) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only while the loading overlay is still up and the user is logged in, for example
        // after coming back from another screen with no data loaded. It refreshes the labels and
        // fetches if settings are cached, or requests settings first.
        if (mLoadingView != null && mLoadingView.isShowing() && UserSession.getInstance().isLogin()) {
            mLoadingView.showLoading(false);
            if (BaseSettingUtils.getInstance().hasBaseSettingData()) {
                goldMallText.setText(BaseSettingUtils.getInstance().getGoldName().concat("商城"));
                goldCenterText.setText(BaseSettingUtils.getInstance().getGoldName().concat("中心"));
                getData();
            } else {
                BaseSettingUtils.getInstance().requestBaseSetting(this);
            }
        }
    }

    /**
     * Refetches after a payment so balance and gold match the new state.
     */
    public void onEvent(PayResultEvent payResultEvent) {
        // 支付完成后刷新数据
        LogUtils.e(LOG_TAG, "onEvent---PayResultEvent");
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration in init, so no events are delivered to a destroyed
        // screen.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code only, whatever the request code. 108 hides the tips banner,
        // 109 reloads the wallet, and any other code changes nothing.
        switch (resultCode) {
            case 108:
                tipsLayout.setVisibility(View.GONE);
                break;
            case 109:
                getData();
                break;
        }
    }

    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        // Base settings are ready or have failed. On success, a logged-in user's wallet is
        // fetched. On failure, the loading view shows code 9998, and its retry asks for the
        // settings again rather than the wallet.
        LogUtils.e("onBaseSettingReceived", "收到onBaseSettingSucceed ==" + isSuccess);
        if (isSuccess) {
            if (UserSession.getInstance().isLogin()) {
                getData();
            }
        } else {
            //失败处理
            if (mLoadingView != null) {
                mLoadingView.showFailed(9998);
                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseSettingUtils.getInstance().requestBaseSetting(MyWalletDetailActivity.this);
                    }
                });
            }
        }
    }

    /**
     * Refetches after a withdrawal so the displayed balance and withdrawalNumber are updated.
     */
    public void onEvent(WithdrawSuccessEvent payResultRefreshEvent) {
        // 刷新数据
        LogUtils.e(LOG_TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

}
