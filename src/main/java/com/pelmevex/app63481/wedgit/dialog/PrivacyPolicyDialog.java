package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import dialog.BaseConfirmDialog;
import preferences.AppPreferences;

/**
 * The first-start dialog asking consent to the privacy policy and the service agreement (both
 * tappable in the text). "Agree" records the consent (BaseSettingUtils.privacyAgreed and the pref
 * checkIsAgreePrivacyPolicy) and closes; "Disagree" only closes. The caller decides what follows in
 * its dismiss listener.
 */
public class PrivacyPolicyDialog extends BaseConfirmDialog {

    public static final String PREF_AGREED = "checkIsAgreePrivacyPolicy";

    private final Context context;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        setAutoDismiss(false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getContentTextView().setGravity(Gravity.START);
        getContentTextView().setHighlightColor(Color.TRANSPARENT);
        getConfirmButton().setOnClickListener(v -> agree());
        getCancelButton().setOnClickListener(v -> dismiss());
    }

    /** Records the consent and closes the dialog. */
    public void agree() {
        BaseSettingUtils.privacyAgreed = true;
        AppPreferences.getInstance().putBoolean(PREF_AGREED, true);
        dismiss();
    }

    /** Shows the policy text with its two links, and the agree / disagree buttons. */
    @Override
    public void showDialog() {
        String appName = context.getString(R.string.app_name);
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append("欢迎使用").append(appName).append("！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读");
        PolicyLinks.append(text, context);
        text.append("，点击“同意”即表示您已阅读并同意上述条款。");
        showInfo("用户隐私政策", text, "同意", "不同意");
    }
}
