/*
 * Click handler for the OK button of the already-registered dialog. It clears the phone field and
 * closes the dialog. When the failed request carried an image code, it also fetches a fresh image
 * code and clears both code fields.
 */
package com.pelmevex.app63481.activity.login;

import android.view.View;

public class BindRetryClickListener implements View.OnClickListener {
    public final PhoneBindCallback callback;

    public BindRetryClickListener(PhoneBindCallback phoneBindCallback) {
        callback = phoneBindCallback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.etPhone.setText("");
        ThirdLoginBindPhoneActivity.getMessageDialog(callback.activity).dismiss();
        if (!callback.isSmsVerify) {
            // 重新获取图形验证码
            callback.activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey(callback.activity));
            callback.activity.etChecksms.setText("");
            callback.activity.etCheck.setText("");
        }
    }
}
