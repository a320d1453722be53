/*
 * Handles the server reply to a verify-code request from the bind-phone screen; isSmsVerify tells
 * whether that request carried the SMS field or the image code. Return 0 starts the resend
 * countdown. Return 705 shows the registered-phone dialog, whose OK button is wired to
 * BindRetryClickListener. Any other return, like 705, fetches a new image code in image mode.
 * onAfter always closes the sending dialog opened by the submit methods.
 */
package com.pelmevex.app63481.activity.login;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.utilslibrary.StringUtils;

import callback.ApiCallback;

import retrofit2.Call;

public class PhoneBindCallback extends ApiCallback<BaseEntity<String>> {

    public final boolean isSmsVerify;
    public final ThirdLoginBindPhoneActivity activity;

    public PhoneBindCallback(ThirdLoginBindPhoneActivity thirdLoginBindPhoneActivity, boolean isSmsVerify) {
        this.activity = thirdLoginBindPhoneActivity;
        this.isSmsVerify = isSmsVerify;
    }

    @Override
    public void onSuc(BaseEntity<String> data) {
        if (data.getRet() == 0) {  // 验证成功
            ThirdLoginBindPhoneActivity.setGetMessageState(activity, 3);
        }
    }

    @Override
    public void onFail(Call<BaseEntity<String>> baseEntityCall, Throwable t, int errType) {
    }

    @Override
    public void onOtherRet(BaseEntity<String> data, int ret) {
        String text = data.getText();
        if (ret == 705) {  // 该手机号已经注册，显示弹窗提示
            if (StringUtils.isEmpty(text)) {
                text = "该手机已被注册";
            }
            // Falls back to the fixed text when the server sends none. The OK listener is replaced
            // right after, so tapping it runs the retry reset.
            ThirdLoginBindPhoneActivity.getMessageDialog(activity).showWithOkButton(text, "确定");
            ThirdLoginBindPhoneActivity.getMessageDialog(activity).getOkButton().setOnClickListener(new BindRetryClickListener(this));

            if (! isSmsVerify) {
                // 重新获取图形验证码
                activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey(activity));
            }
        }else {
            // Unlike the 705 branch, the code fields are cleared right away here, not when the
            // dialog's OK is tapped.
            if (!isSmsVerify) {
                // 重新获取图形验证码
                activity.getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.getSessKey(activity));
                activity.etChecksms.setText("");
                activity.etCheck.setText("");
            }
        }
    }

    @Override
    public void onAfter() {
        ThirdLoginBindPhoneActivity.getSendingDialog(activity).dismiss();
    }
}
