package com.pelmevex.app63481.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.activity.LoginActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserAccountService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Third-party login. {@link #INSTANCE} finishes a third-party login once a phone is verified: it
 * registers the third-party account together with that phone and signs the new user in. An
 * instance made for one platform ({@link #ThirdLoginHelper(String, Context, boolean, Activity)})
 * starts that platform's authorization with {@link #login()}.
 */
public class ThirdLoginHelper {

    public static final ThirdLoginHelper INSTANCE = new ThirdLoginHelper();

    /** Result of {@link #loginThirdParty}. */
    public interface LoginCallback {
        void onFailure(@NonNull String errorMsg);

        void onSuccess();
    }

    private final String platformName;
    private Context context;
    private Activity activity;

    private ThirdLoginHelper() {
        this(null, null, true, null);
    }

    /**
     * @param platformName the ShareSDK platform name (QQ.NAME, SinaWeibo.NAME, Wechat.NAME)
     * @param useWebAuth   true asks for the platform's web page rather than its app (SSO); only
     *                     web authorization exists in this app, so both go to the web page
     */
    public ThirdLoginHelper(String platformName, Context context, boolean useWebAuth, Activity activity) {
        this.platformName = platformName;
        this.context = context;
        this.activity = activity;
    }

    /** Starts the platform's authorization for logging in. */
    public void login() {
        String name = platformName == null ? "" : platformName.toLowerCase();
        if (name.contains("qq")) {
            ThirdPartyBindUtils.qqLogin(context, activity, true);
        } else if (name.contains("wechat") || name.contains("weixin")) {
            ThirdPartyBindUtils.wechatLogin(context, activity, true);
        } else {
            ThirdPartyBindUtils.weiboLogin(context, activity, true);
        }
    }

    /** Drops the page this helper was made for; call when the page is destroyed. */
    public void release() {
        context = null;
        activity = null;
    }

    /** Whether a third-party login must bind a phone, and then signs in right after it. */
    public boolean isBindEnabled() {
        return BaseSettingUtils.getInstance().getThirdLoginBindType() == 1;
    }

    /**
     * Registers the third-party account (type, openId, unionId) with the verified phone and signs
     * the new user in.
     *
     * @param avatar the third-party avatar url, may be empty
     */
    public void loginThirdParty(final Context context, String gender, final String type, final String openId,
                                final String unionId, String avatar, String phone, final LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("needBindThird", 1);
        params.put("thirdPartyType", type);
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("phone", phone);
        params.put("gender", parseGender(gender));
        if (!TextUtils.isEmpty(avatar)) {
            params.put("avatar", avatar);
        }
        ApiClient.getInstance().create(UserAccountService.class).register(params)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> response) {
                        UserDataEntity user = response.getData();
                        UserDataUtils.saveUserData(context, user, type);
                        AccountUtil.saveThirdLoginAccount(user, type, openId, unionId);
                        AccountUtil.saveAccountInfo(user);
                        LoginActivity.getImAccount(false, user.getUser_id());
                        callback.onSuccess();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                        callback.onFailure(String.valueOf(response.getText()));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
                        callback.onFailure("网络请求失败");
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    private static int parseGender(String gender) {
        try {
            return gender == null ? 0 : Integer.parseInt(gender.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
