/*
 * Finishes a third-party registration when a session was already active at the time the register
 * call succeeded. RegisterRequestCallback passes an instance to AccountUtil.logoutWithCallback.
 * Whichever of onSuccess or onFailure runs then stores the new account, requests its IM account
 * and opens RegistUploadAvatarActivity. All registration details come from the
 * RegisterRequestCallback it holds, so the extras match the ones the not-logged-in path sends.
 */
package com.pelmevex.app63481.activity.login;

import android.content.Intent;

import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.wangjing.dbhelper.model.UserDataEntity;

public class BindSyncCallback implements AccountUtil.LogoutCallback {

    /**
     * Supplies the third type, the ids, the avatar, the gender and the activity used to start the
     * next screen.
     */
    private final RegisterRequestCallback registerCallback;

    private final UserDataEntity entity;

    public BindSyncCallback(RegisterRequestCallback callback, UserDataEntity entity) {
        this.registerCallback = callback;
        this.entity = entity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        // Both outcomes run the same steps, so the account is saved and the upload screen opens
        // whether AccountUtil reports success or failure.
        AccountUtil.saveThirdLoginAccount(entity, registerCallback.thirdType, registerCallback.openId, registerCallback.unionId);
        AccountUtil.saveAccountInfo(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());

        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getSuccessContext(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatar);
        intent.putExtra("regist_key_gender", registerCallback.gender);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);
    }

    @Override
    public void onFailure(String Message) {
        AccountUtil.saveThirdLoginAccount(entity, registerCallback.thirdType, registerCallback.openId, registerCallback.unionId);
        AccountUtil.saveAccountInfo(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());

        Intent intent = new Intent(ThirdLoginFillUserInfoActivity.getFailureContext(registerCallback.activity), RegistUploadAvatarActivity.class);
        intent.putExtra("THIRD_AVATER", registerCallback.avatar);
        intent.putExtra("regist_key_gender", registerCallback.gender);
        intent.putExtra("type", "third");
        registerCallback.activity.startActivity(intent);
    }
}
