/*
 * Handles the server reply to the register request sent by
 * ThirdLoginFillUserInfoActivity.registerThirdLogin. It carries the request's third type, ids,
 * avatar and gender so the success path can save the account and pass them on. On ret 0 it saves
 * the user data. If UserSession reports no login, it then stores the account directly; if it
 * reports a login, it hands that work to a BindSyncCallback given to
 * AccountUtil.logoutWithCallback. Failures re-enable the form, and code 10004 shows a dialog whose
 * button is handled by ReturnToCodeClickListener.
 */
package com.pelmevex.app63481.activity.login;

import android.content.Intent;

import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import callback.ApiCallback;

import retrofit2.Call;

import dialog.TitleMessageDialog;

import session.UserSession;

public class RegisterRequestCallback extends ApiCallback<BaseEntity<UserDataEntity>> {

    /**
     * Public so BindSyncCallback and ReturnToCodeClickListener can reach the activity and these
     * request values.
     */
    public final ThirdLoginFillUserInfoActivity activity;
    public final String thirdType;
    public final String openId;
    public final String unionId;
    public final String avatar;
    public final int gender;

    public RegisterRequestCallback(ThirdLoginFillUserInfoActivity activity, String type, String openId, String unionId, String avatar, int gender) {
        this.activity = activity;
        this.thirdType = type;
        this.openId = openId;
        this.unionId = unionId;
        this.avatar = avatar;
        this.gender = gender;
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errType) {
        // The form was disabled before submitting, so a network failure has to re-enable it or the
        // user could not try again.
        activity.setViewEnableStatus(true);

        if (ThirdLoginFillUserInfoActivity.getProgressDialog(activity) != null && ThirdLoginFillUserInfoActivity.getProgressDialog(activity).isShowing()) {
            ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> result, int code) {
        //验证码过返回重新获取
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        // 10004 is the one code answered with a dialog; the form stays disabled because the
        // dialog's button finishes the activity instead.
        if (code == 10004) {
            final TitleMessageDialog dialog = new TitleMessageDialog(ThirdLoginFillUserInfoActivity.getDialogContext(activity));
            dialog.setContent("", "验证码已失效，请返回重新获取", "返回去获取");
            dialog.getConfirmButton().setOnClickListener(new ReturnToCodeClickListener(this,dialog));
            dialog.show();
        } else {
            activity.setViewEnableStatus(true);
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> result) {
        int ret = result.getRet();
        ThirdLoginFillUserInfoActivity.getProgressDialog(activity).dismiss();
        if (0 == ret) {
            // Maps the third type to the source label passed to UserDataUtils: for example
            // "sinaweibo" becomes "sina", and any unknown type gives an empty string.
            String thirdSource;
            if ("qq".equals(thirdType)) {
                thirdSource = "qq";
            } else if ("wechat".equals(thirdType)) {
                thirdSource = "wechat";
            } else if ("sinaweibo".equals(thirdType)) {
                thirdSource = "sina";
            } else {
                thirdSource = "";
            }

            UserDataEntity userDataEntity = result.getData();

            UserDataUtils.saveUserData(ThirdLoginFillUserInfoActivity.getInfoContext(activity), userDataEntity, thirdSource);
            // With a session already active, the account is stored only once
            // AccountUtil.logoutWithCallback reports back; otherwise the same steps run right
            // away.
            if (UserSession.getInstance().isLogin()) {
                AccountUtil.logoutWithCallback(new BindSyncCallback(this, userDataEntity));
            } else {
                AccountUtil.saveThirdLoginAccount(userDataEntity, thirdType, openId, unionId);
                AccountUtil.saveAccountInfo(userDataEntity);
                LoginActivity.getImAccount(false, userDataEntity.getUser_id());

                Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getRegistContext(activity), RegistUploadAvatarActivity.class);
                intent.putExtra("THIRD_AVATER", avatar);
                intent.putExtra("regist_key_gender", gender);
                intent.putExtra("type", "third");
                activity.startActivity(intent);
            }
        }
    }
}
