/*
 * Runs the withdrawal screen. It loads the user's limits, fee rules and binding state from the
 * server, lets the user pick WeChat or Alipay, and sends a withdrawal protected by a payment
 * password. getData fills withdrawalData. updateSubmitButton reads it on every text change to
 * check the amount and preview the fee, and updateWayViews reads it to show the chosen method and
 * set bound. A submit click runs a fixed chain of checks before the password dialog calls
 * withdraw. Binding WeChat runs authorizeWechat, then WithdrawalHandler, then
 * checkThirdPartyBinding, then bindThirdPartyAccount.
 */
package com.pelmevex.app63481.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.VerifySetPayPwdActivity;
import com.pelmevex.app63481.activity.login.BindExceptionActivity;
import com.pelmevex.app63481.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app63481.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app63481.entity.my.ThirdLoginType;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.LoginPageHelper;
import com.pelmevex.app63481.wedgit.PayPwdEditText;
import com.pelmevex.app63481.wedgit.dialog.PayPwdInputDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.wallet.MyWithdrawalEntity;
import com.qianfanyun.base.util.NavigationUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.BaseUtil;

import network.ApiClient;

import callback.ApiCallback;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import thirdparty.ThirdPartyBinder;

import api.UserAccountService;
import api.WithdrawalApi;

import event.BindSuccessEvent;

import retrofit2.Call;

import session.UserSession;

import event.WithdrawSuccessEvent;

import dialog.BaseConfirmDialog;
import dialog.DialogFactory;

/**
 * 提现界面
 */

public class MyWalletWithdrawalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The mode value is kept in withdrawType and sent unchanged as the withdrawal type in the
     * withdraw request. It also picks which account layout updateWayViews shows.
     */
    public static final int WECHAT_WITHDRAW_MODE = 4;
    public static final int ALIPAY_WITHDRAW_MODE = 8;
    /**
     * 提现说明
     */
    public TextView tipsView;

    /**
     * 余额钱数
     */
    public String balance;

    /**
     * Only updateSubmitButton enables this, when the amount is within limits. A rejected
     * withdrawal reply disables it again.
     */
    public TextView submitButton;
    /**
     * 手续费说明
     */
    public TextView feeView;
    /**
     * 提现的钱数
     */
    public EditText moneyEdit;
    /**
     * The toolbar and the main layout both get hideKeyboardListener, so touching them closes the
     * keyboard.
     */
    public Toolbar toolbar;
    public RelativeLayout mainLayout;
    /**
     * 绑定/更换微信 按钮
     */
    public TextView bindButton;
    /**
     * 未绑定微信，已绑定的微信号
     */
    public TextView wxAccountView;

    /**
     * Created the first time hideKeyboardListener has to close the keyboard, then reused.
     */
    public InputMethodManager inputMethodManager;

    /**
     * 提现相关的信息
     */
    public com.qianfanyun.base.entity.wallet.MyWithdrawalEntity.MyWithdrawalData withdrawalData;

    /**
     * Created on the first submit that passes every check, then reused. Its finish listener is
     * replaced on each such submit.
     */
    public PayPwdInputDialog payPwdDialog;

    /**
     * Shared by the WeChat-not-bound, phone-not-bound and wallet-not-activated prompts. Each
     * prompt rewrites the text and both button listeners before showing it.
     */
    public BaseConfirmDialog tipDialog;
    /**
     * 是否还需要设置支付密码
     */
    public boolean needSetPayPwd = true;
    /**
     * Receives the WeChat authorization result from wechatAuthHelper. It holds the activity only
     * through a weak reference and is set to null in onDestroy.
     */
    public WithdrawalHandler handler = new WithdrawalHandler(this);
    /**
     * Rebuilt on each authorizeWechat call and released in onDestroy.
     */
    public LoginPageHelper wechatAuthHelper;
    public Custom2btnDialog bindDialog;
    /**
     * A single progress dialog shared by the binding check, the bind call and the withdrawal
     * request. It is created on first need.
     */
    public ProgressDialog progressDialog;
    /**
     * True when a WeChat account is bound. It is set from the server nickname in updateWayViews,
     * after a successful bind, and on BindSuccessEvent. It blocks WeChat withdrawals while false
     * and chooses rebind type 2 over new bind type 0.
     */
    public boolean bound;
    /**
     * Created the first time bindThirdPartyAccount needs it.
     */
    public ThirdPartyBinder thirdPartyBinder;

    /**
     * Set in init when a VIEW intent opened this screen as the root of its task. onBackPressed
     * then goes to the main screen instead of just finishing.
     */
    public boolean finishToMain = false;


    /**
     * Holds the real-name field. updateWayViews shows it only in Alipay mode.
     */
    public LinearLayout nameLayout;

    /**
     * 提现方式，微信/支付宝
     * 4.微信
     * 8.支付宝
     */
    public int withdrawType = WECHAT_WITHDRAW_MODE;
    public ImageView wxIcon;
    public ImageView alipayIcon;
    public LinearLayout wxLayout;
    public LinearLayout alipayLayout;
    /**
     * The Alipay name and account fields. getData prefills them, and in Alipay mode both must be
     * non-blank before the submit button can enable.
     */
    public EditText nameEdit;
    public EditText alipayAccountEdit;
    /**
     * 提现到微信相关的layout
     */
    public LinearLayout wxAccountLayout;
    /**
     * 提现到支付宝相关的layout
     */
    public LinearLayout alipayAccountLayout;
    /**
     * 选择提现方式的布局，只有同时支持支付宝/微信提现时，才显示这个view
     */
    public LinearLayout chooseWayLayout;


    /**
     * Attached to the amount, Alipay account and name fields, so any edit to them recomputes the
     * submit button and the fee preview.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };

    /**
     * Closes the soft keyboard on a touch outside an EditText. It always returns false, so the
     * touch still reaches the view's normal handling.
     */
    public View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (v instanceof EditText) {
                    return false;
                } else {
                    // The keyboard is closed only when some view has focus and a window token,
                    // because hideSoftInputFromWindow needs that token.
                    if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                        if (inputMethodManager == null) {
                            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        }
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            return false;
        }

    };
    /**
     * descView shows the server message when a withdrawal is rejected.
     */
    public TextView titleView;
    public TextView descView;

    /**
     * 输入框里面，金额的变化
     */
    private void updateSubmitButton() {
        // The amount is always required. Alipay mode also needs a non-blank account and name;
        // otherwise the last else branch disables the button.
        if ((withdrawType == WECHAT_WITHDRAW_MODE && !TextUtils.isEmpty(moneyEdit.getText())) || (withdrawType == ALIPAY_WITHDRAW_MODE
                && !TextUtils.isEmpty(moneyEdit.getText())
                && !TextUtils.isEmpty(alipayAccountEdit.getText().toString().trim())
                && !TextUtils.isEmpty(nameEdit.getText().toString().trim()))) {
            double amount;
            double maxAmount = 0;
            try {
                amount = Double.parseDouble(moneyEdit.getText().toString());
            } catch (NumberFormatException e) {
                // An unparsable amount becomes 0. Whether the button is
                // enabled then depends only on the minimum.
                amount = 0;
            }
            // maxAmount stays 0 when no data has loaded, but the null check below already disables
            // the button in that case.
            try {
                if (withdrawalData != null) {
                    maxAmount = Double.parseDouble(withdrawalData.getMax());
                }
            } catch (NumberFormatException e) {
                // An unparsable limit is widened.
                maxAmount = 10000000;
            }
            // 不满足最小提现要求，最大提现金额限制
            if (withdrawalData == null || amount < withdrawalData.getMin() || amount > maxAmount) {
                submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
                submitButton.setEnabled(false);
                submitButton.setText("提现");
                feeView.setText("");
            } else {
                // The fee is a percentage of the amount, rounded half-up to cents (rounding mode 4
                // is BigDecimal.ROUND_HALF_UP) and then clamped to fee_min..fee_max. Example:
                // amount 100, fee 0.6, fee_min 1, fee_max 50 gives 0.60, which is below the
                // minimum, so the fee becomes 1.00 and the button reads 确认可到账99.00元.
                double fee = amount * withdrawalData.getFee() / 100;
                BigDecimal decimal = new BigDecimal(fee);
                double scaledFee = decimal.setScale(2, 4).doubleValue();
                if (scaledFee < withdrawalData.getFee_min()) {
                    scaledFee = withdrawalData.getFee_min();
                } else if (scaledFee > withdrawalData.getFee_max()) {
                    // 手续费范围限制
                    scaledFee = withdrawalData.getFee_max();
                }
                // The payout is the amount minus the clamped fee, rounded the same way. It is only
                // displayed; withdraw sends the gross amount typed by the user.
                BigDecimal mDecimal = new BigDecimal(amount - scaledFee);
                double finalAmount = mDecimal.setScale(2, 4).doubleValue();
                // 实际到账的钱数和手续费
                submitButton.setText("确认可到账" + String.format("%.2f", finalAmount) + "元");
                submitButton.setBackgroundResource(R.drawable.corner_ff6633);
                submitButton.setEnabled(true);
                feeView.setText("已扣除手续费" + String.format("%.2f", scaledFee) + "元");
            }
        } else {
            submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
            submitButton.setEnabled(false);
            submitButton.setText("提现");
            feeView.setText("");
        }
    }

    private void initListeners() {
        submitButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        // One watcher serves all three fields, so the button state always reflects the amount and
        // the Alipay fields together.
        moneyEdit.addTextChangedListener(amountWatcher);
        alipayAccountEdit.addTextChangedListener(amountWatcher);
        nameEdit.addTextChangedListener(amountWatcher);
        toolbar.setOnTouchListener(hideKeyboardListener);
        mainLayout.setOnTouchListener(hideKeyboardListener);
        // 金额输入框最多输入10位
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The filter works on the text before the edit. A "." typed into an empty field becomes
        // "0.". Deletions still pass, because their source is empty and returning "" leaves them
        // unchanged.
        moneyEdit.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {

                //判断小数点后只能输入两位
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    // Once two digits follow the dot, every further input is rejected, wherever
                    // the cursor is. Example: for "12.34", the substring from the dot is ".34", of
                    // length 3, so typing is blocked.
                    if (dest.toString().substring(index).length() == 3) {
                        return "";
                    }
                }
                // The length counts the dot, so "1234567.89" (10 characters) accepts nothing more.
                if (dest.toString().length() >= 10) {
                    return "";
                }

                // Returning null accepts the input as typed.
                return null;
            }
        }});
    }

    /**
     * Must run before initListeners, which attaches listeners to the views found here.
     */
    private void initViews() {
        toolbar = findViewById(R.id.tool_bar);
        submitButton = findViewById(R.id.btn_purchase);
        moneyEdit = findViewById(R.id.et_money);
        tipsView = findViewById(R.id.tv_withdrawal_tips);
        wxAccountView = findViewById(R.id.tv_account_wx);
        bindButton = findViewById(R.id.tv_account_bind);
        mainLayout = findViewById(R.id.ll_main);
        feeView = findViewById(R.id.tv_fee);
        nameLayout = findViewById(R.id.ll_name);
        wxIcon = findViewById(R.id.iv_wx);
        alipayIcon = findViewById(R.id.iv_alipay);
        wxLayout = findViewById(R.id.ll_wx);
        alipayLayout = findViewById(R.id.ll_alipay);
        nameEdit = findViewById(R.id.et_name);
        wxAccountLayout = findViewById(R.id.ll_wx_account);
        alipayAccountLayout = findViewById(R.id.ll_alipay_account);
        alipayAccountEdit = findViewById(R.id.et_alipay_account);
        chooseWayLayout = findViewById(R.id.ll_choose_way);
        titleView = findViewById(R.id.tv_title);
        descView = findViewById(R.id.tv_des);
        setUniversalTitle(titleView);
    }

    /**
     * Fetches withdrawal info and applies it to the screen. Both failure paths leave the loading
     * view showing an error, and clicking it calls getData again. On success, withdrawalData,
     * balance and needSetPayPwd are replaced, and WeChat wins over Alipay when both are enabled.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading(false);
        }
        ApiClient.getInstance().create(WithdrawalApi.class).getWithdrawalInfo().enqueue(new ApiCallback<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>>() {
            @Override
            public void onFail(Call<BaseEntity<MyWithdrawalEntity.MyWithdrawalData>> call,
                                Throwable t,
                                int code) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(code);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onOtherRet(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showRetFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onSuc(BaseEntity<MyWithdrawalEntity.MyWithdrawalData> entity) {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
                if (entity.getData() != null) {
                    withdrawalData = entity.getData();
                    balance = withdrawalData.getBalance();
                    moneyEdit.setHint(String.format("可提现余额%s元", balance));
                    // A pwd of 0 makes the next submit open the wallet-activation prompt instead
                    // of the password dialog.
                    needSetPayPwd = withdrawalData.getPwd() == 0;
                    // When neither method is enabled, withdrawType keeps its previous value and
                    // tipsView is left unchanged.
                    if (entity.getData().getIs_wx() == 1) {
                        // 微信可用
                        withdrawType = WECHAT_WITHDRAW_MODE;
                        if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                            tipsView.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                        } else {
                            // 已经绑定了微信
                            tipsView.setText(withdrawalData.getTips());
                        }
                    } else if (entity.getData().getIs_ali() == 1) {
                        // 支付宝可用
                        withdrawType = ALIPAY_WITHDRAW_MODE;
                        tipsView.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    }
                    // 如果微信/支付宝提现都可以
                    if (entity.getData().getIs_wx() == 1 && entity.getData().getIs_ali() == 1) {
                        chooseWayLayout.setVisibility(View.VISIBLE);
                    } else {
                        // 未同时开启支付宝/微信提现，不展示选择提现方式布局
                        chooseWayLayout.setVisibility(View.GONE);
                    }
                    // setText fires amountWatcher, so the submit button is re-evaluated against
                    // the freshly loaded limits.
                    alipayAccountEdit.setText(entity.getData().getAccount());
                    nameEdit.setText(entity.getData().getAli_nickname());
                    // Must run after withdrawalData is assigned, since updateWayViews reads its
                    // nickname to set bound.
                    updateWayViews();
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * Starts WeChat authorization; the result comes back as a Message on handler. Without WeChat
     * installed it only shows a toast and returns.
     */
    public final void authorizeWechat() {
        if (!BaseUtil.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        wechatAuthHelper = new LoginPageHelper(SHARE_MEDIA.WEIXIN,
                mContext,
                false,
                this);
        wechatAuthHelper.setHandler(handler);
        wechatAuthHelper.startAuth();
    }

    /**
     * Unpacks the authorization Bundle from msg.obj. Only WeChat results go on to
     * checkThirdPartyBinding.
     */
    public class WithdrawalHandler extends Handler {
        public WeakReference<MyWalletWithdrawalActivity> activityRef;

        public WithdrawalHandler(MyWalletWithdrawalActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyWalletWithdrawalActivity activity = activityRef.get();
            // If the activity is gone or finishing, pending messages are dropped and the result is
            // ignored.
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }
            Bundle message = (Bundle) msg.obj;
            if (message != null) {
                String openId = message.getString("third_login_open_id");
                String unionId = message.getString("third_login_unionId");
                // The "third_login_type" value is compared with the SHARE_MEDIA platform names to
                // tell which platform answered.
                String thirdPartyNickname = message.getString("third_login_type");
                String nickname = message.getString("third_login_nickname");
                if (SHARE_MEDIA.QQ.getName().equals(thirdPartyNickname)) {
                    // QQ 不处理
                } else if (SHARE_MEDIA.WEIXIN.getName().equals(thirdPartyNickname)) {
                    // 检查该微信是否已被其他用户绑定
                    checkThirdPartyBinding(activity, "wechat", openId, unionId, nickname);
                } else if (SHARE_MEDIA.SINA.getName().equals(thirdPartyNickname)) {
                    // 新浪微博不处理
                }
            }
        }
    }

    /**
     * 检查第三方是否被其他用户绑定
     */
    public final void checkThirdPartyBinding(Context context, @ThirdLoginType String thirdPartyType, String
            openId, String unionId, String nickname) {

        // Asks the server which user, if any, already owns this third-party account. On the
        // direct-bind path the progress dialog shown here stays up, and bindThirdPartyAccount's
        // onAfter dismisses it. On the other outcomes it is dismissed here.
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("thirdPartyType", thirdPartyType);

        mHashMap.put("openId", openId);
        mHashMap.put("unionId", unionId);

        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();

        ApiClient.getInstance().create(UserAccountService.class).getChangePlatformPre(mHashMap).enqueue(new ApiCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> entity, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onSuc(BaseEntity<BindInfoEntity> entity) {
                if (entity.getData().getUser_id() == 0) {
                    // 未被其他用户绑定，直接与第三方账号绑定；已绑定微信时为换绑(2)，否则为新绑定(0)
                    if (bound) {
                        bindThirdPartyAccount("wechat", 2, openId, unionId, nickname);
                    } else {
                        bindThirdPartyAccount("wechat", 0, openId, unionId, nickname);
                    }
                } else {
                    // 该三方账号已经绑定了其他用户
                    progressDialog.dismiss();
                    // A new dialog is built for each conflict. Confirming passes the server's bind
                    // info to BindExceptionActivity as "beanData", after filling in this attempt's
                    // type, ids, nickname and bind type.
                    Custom2btnDialog dialog = new Custom2btnDialog(mContext);
                    dialog.showInfo("该三方账号已绑定了其他用户", "查看绑定", "取消");
                    dialog.setOperationListener(new Custom2btnDialog.OperationLisenter() {

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            BindInfoEntity data = entity.getData();
                            data.setThirdPartyType(thirdPartyType);
                            data.setThirdBindType(bound ? 2 : 0);
                            data.setOpenId(openId);
                            data.setUnionId(unionId);
                            data.setNickname(nickname);
                            Intent intent = new Intent(context, BindExceptionActivity.class);
                            intent.putExtra("beanData", data);
                            context.startActivity(intent);
                        }

                    });
                }
            }

            @Override
            public void onAfter() {

            }
        });
    }

    /**
     * 绑定第三方账号
     */
    public final void bindThirdPartyAccount(@ThirdLoginType String thirdPartyType, int type, String openId,
                                       String unionId,
                                       final String nickname) {
        // Does not show the progress dialog itself; it relies on the caller having shown it and
        // dismisses it in onAfter. On success it shows the nickname, switches the button to
        // rebind, sets bound and refreshes the user info through AccountUtil.
        if (thirdPartyBinder == null) {
            thirdPartyBinder = new ThirdPartyBinder();
        }
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        thirdPartyBinder.bindThirdParty(thirdPartyType, type, openId, unionId, nickname,
                new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int ret) {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        wxAccountView.setText("" + nickname);
                        bindButton.setText("换绑账号");
                        bound = true;
                        AccountUtil.refreshUserInfo();
                    }

                    @Override
                    public void onAfter() {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * 发起提现请求
     */
    public void withdraw(float amount, String payPwd, String accountText, String nameText) {
        // Sends the amount, the payment password passed through ActivityLauncher.encrypt, the
        // current withdrawType and both Alipay strings. The Alipay strings are sent in WeChat mode
        // as well.
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        String encodedPwd = ActivityLauncher.encrypt(payPwd);
        ApiClient.getInstance().create(WithdrawalApi.class).withdraw(amount, encodedPwd, withdrawType, accountText, nameText)
                .enqueue(
                        new ApiCallback<BaseEntity<String>>() {
                            @Override
                            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onOtherRet(BaseEntity<String> entity, int ret) {
                                // A rejected withdrawal shows the server text under the form and
                                // disables the submit button. The next edit to any watched field
                                // lets updateSubmitButton enable it again.
                                progressDialog.dismiss();
                                descView.setText("提示："+entity.getText());
                                submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
                                submitButton.setEnabled(false);
                            }

                            @Override
                            public void onSuc(BaseEntity<String> entity) {
                                progressDialog.dismiss();
                                Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                                // Posts WithdrawSuccessEvent on the app bus before closing, so bus
                                // subscribers learn of the successful withdrawal.
                                MyApplication.getBus().post(new WithdrawSuccessEvent());
                                finish();
                            }

                            @Override
                            public void onAfter() {

                            }
                        });
    }

    /**
     * Routes through onBackPressed so the finishToMain rule also applies here.
     */
    public void finish(View v) {
        onBackPressed();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Views, listeners and the bus registration are set up before the login check. A logged-out
     * user is sent to LoginActivity, and this screen finishes without loading data.
     */
    @Override
    public void init(Bundle state) {
        setContentView(R.layout.activity_my_wallet_withdrawal);
        setSlideBack();
        initViews();
        MyApplication.getBus().register(this);
        toolbar.setContentInsetsAbsolute(0, 0);
        initListeners();
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // 作为任务栈根启动时，返回需回到首页
            finishToMain = isTaskRoot();
        }
        getData();
    }

    @Override
    public void onClick(View v) {
        // Submit runs its checks in order and stops at the first one that fails: WeChat bound,
        // Alipay account and name, phone bound, payment password set, then the amount (present,
        // parseable, positive, within balance, at least min, at most max). Only after all of them
        // pass is the password dialog shown.
        switch (v.getId()) {
            case R.id.btn_purchase:
                if (withdrawType == WECHAT_WITHDRAW_MODE && !bound) {
                    // 微信未绑定
                    if (tipDialog == null) {
                        tipDialog = new BaseConfirmDialog(mContext);
                    }
                    tipDialog.showInfo("提示", "微信尚未绑定",
                            "去绑定", "取消");
                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            authorizeWechat();
                        }
                    });
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
                // Read once here and captured by the password listener, so edits made while the
                // dialog is open do not change what is sent.
                String accountText = alipayAccountEdit.getText().toString().trim();
                String nameText = nameEdit.getText().toString().trim();
                if (withdrawType == ALIPAY_WITHDRAW_MODE) {
                    // 支付宝提现
                    if (TextUtils.isEmpty(accountText)) {
                        Toast.makeText(mContext, "请输入支付宝提现账号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(nameText)) {
                        Toast.makeText(mContext, "请输入支付宝提现姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // A phone value of 0 opens the bind-phone prompt. With no data loaded this check
                // is skipped.
                if (withdrawalData != null && withdrawalData.getPhone() == 0) {
                    // 没有绑定手机号
                    if (tipDialog == null) {
                        tipDialog = new BaseConfirmDialog(mContext);
                    }
                    tipDialog.showInfo("提示", "尚未绑定手机号",
                            "去设置", "取消");
                    tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                            NavigationUtils.gotoBindPhone(mContext);
                        }
                    });
                    tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tipDialog.dismiss();
                        }
                    });
                    return;
                }
                if (needSetPayPwd) {
                    // 还没设置过提现密码，去设置提现密码
                    showSetPayPwdTip();
                    return;
                }

                if (TextUtils.isEmpty(moneyEdit.getText().toString())) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                float amount;
                try {
                    amount = Float.parseFloat(moneyEdit.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount <= 0) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // balance is the server string parsed as a float. Example: balance "50.00" with an
                // input of 60 shows the insufficient-balance toast.
                if (amount > Float.parseFloat(balance)) {
                    Toast.makeText(mContext, "余额不足哦~", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (withdrawalData != null) {
                    if (amount < withdrawalData.getMin()) {
                        Toast.makeText(mContext, "提现金额过低哦~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // If max does not parse, the upper limit is not checked here, while
                    // updateSubmitButton treats it as 10000000.
                    try {
                        if (withdrawalData != null && amount > Float.parseFloat(withdrawalData.getMax())) {
                            Toast.makeText(mContext, "提现金额超过单次限制哦~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (NumberFormatException e) {
                    }
                }

                // 弹出键盘，输入提现密码
                if (payPwdDialog == null) {
                    payPwdDialog = new PayPwdInputDialog(mContext);
                }
                // The listener is replaced on every submit, so the dialog withdraws the amount,
                // account and name from this click. The password goes to withdraw unencrypted, and
                // withdraw encrypts it.
                payPwdDialog.setMoney(amount);
                payPwdDialog.getPayPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onFinish(String payPwd) {
                        payPwdDialog.dismiss();
                        withdraw(amount, payPwd, accountText, nameText);
                    }
                });
                payPwdDialog.show();
                break;
            case R.id.tv_account_bind:
                // When already bound, a confirmation first explains that rebinding replaces the
                // WeChat login account. Both paths end in authorizeWechat, and bound later picks
                // the rebind type.
                if (bound) {
                    if (bindDialog == null) {
                        bindDialog = new Custom2btnDialog(mContext);
                    }
                    bindDialog.showInfo("换绑后，您绑定的微信号切换为新微信号，您只能使用新微信号登录", "换绑", "取消");
                    bindDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            authorizeWechat();
                        }
                    });
                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                } else {
                    // 还没有绑定
                    authorizeWechat();
                }
                break;
            case R.id.ll_wx:
                // Acts only on a real change of mode, refreshing the tips and the visible layout.
                // The submit button keeps its current state until the next text change.
                if (withdrawType != WECHAT_WITHDRAW_MODE) {
                    withdrawType = WECHAT_WITHDRAW_MODE;
                    if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                        tipsView.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                    } else {
                        tipsView.setText(withdrawalData.getTips());
                    }
                    updateWayViews();
                }
                break;
            case R.id.ll_alipay:
                if (withdrawType != ALIPAY_WITHDRAW_MODE) {
                    withdrawType = ALIPAY_WITHDRAW_MODE;
                    tipsView.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    updateWayViews();
                    // Focus moves to the first empty Alipay field, or to the amount when both are
                    // filled.
                    if (TextUtils.isEmpty(alipayAccountEdit.getText())) {
                        alipayAccountEdit.requestFocus();
                    } else if (TextUtils.isEmpty(nameEdit.getText())) {
                        nameEdit.requestFocus();
                    } else {
                        moneyEdit.requestFocus();
                    }
                }
                break;
        }
    }

    /**
     * Shows only the selected method's views and marks its icon. In WeChat mode it also derives
     * bound and the bind button text from withdrawalData's nickname; Alipay mode leaves bound
     * untouched.
     */
    public final void updateWayViews() {
        if (withdrawType == WECHAT_WITHDRAW_MODE) {
            wxIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayIcon.setImageResource(R.mipmap.icon_address_unchoose);
            wxAccountLayout.setVisibility(View.VISIBLE);
            alipayAccountLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                wxAccountView.setText("还没有绑定微信");
                bindButton.setText("前去绑定");
                bound = false;
            } else {
                // 已经绑定了微信
                bound = true;
                wxAccountView.setText(withdrawalData.getNickname());
                bindButton.setText("换绑账号");
            }
        } else {
            wxIcon.setImageResource(R.mipmap.icon_address_unchoose);
            alipayIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayAccountLayout.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.VISIBLE);
            wxAccountLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both routes start their screen with request code 100. onActivityResult looks only at the
     * result code, where 108 clears needSetPayPwd so the next submit reaches the password dialog.
     */
    public final void showSetPayPwdTip() {
        if (tipDialog == null) {
            tipDialog = new BaseConfirmDialog(mContext);
        }
        tipDialog.showInfo("提示", "钱包尚未激活", "去设置", "取消");
        tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                if (NavigationUtils.canOneClickLogin(mContext)) {
                    // 先一键验证手机号，再设置支付密码
                    Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "verify_phone_setpaypwd");
                    startActivityForResult(intent, 100);
                } else {
                    // 进入验证并设置支付密码的界面
                    startActivityForResult(new Intent(mContext, VerifySetPayPwdActivity.class), 100);
                }
            }
        });
        tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 108) {
            // 已设置过支付密码
            needSetPayPwd = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (finishToMain) {
            finishAndGoToMain();
        } else {
            finish();
        }
    }

    /**
     * Releases the WeChat auth helper and unregisters from the bus before the base teardown, then
     * clears handler.
     */
    @Override
    public void onDestroy() {
        if (wechatAuthHelper != null) {
            wechatAuthHelper.release();
        }
        MyApplication.getBus().unregister(mContext);
        super.onDestroy();
        handler = null;
    }

    /**
     * Reloads withdrawal info on each resume once the loading view exists and the user is logged
     * in, so returning from the bind-phone, password or bind-exception screens shows fresh limits
     * and binding state. On first start this runs after the load in init.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLoadingView != null && UserSession.getInstance().isLogin()) {
            getData();
        }
    }

    /**
     * Bus subscriber for a bind completed elsewhere. It shows the new nickname and sets bound
     * without reloading data.
     */
    public void onEvent(BindSuccessEvent event) {
        wxAccountView.setText("" + event.getNickname());
        bindButton.setText("换绑账号");
        bound = true;
    }

}
