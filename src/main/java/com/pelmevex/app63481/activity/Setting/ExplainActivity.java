/*
 * Shows a menu of agreement, privacy, credential and data-collection pages. init inflates the
 * layout, then bindViews looks up the rows and registers the activity as the one click listener
 * for all of them, so onClick dispatches on the view id. The agreement and privacy rows open
 * through AppNavigator, and the credentials row opens CredentialsImageActivity. The permission and
 * app-collection rows open SystemWebviewActivity on bundled asset pages, and the SDK row opens it
 * on a server path. The credentials row is shown only when BaseSettingUtils holds at least one
 * credential image.
 */
package com.pelmevex.app63481.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.base.retrofit.HostManager;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import config.AppConstants;

public class ExplainActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout finishButton;
    public Toolbar toolbar;
    public RelativeLayout xieyiItem;
    public RelativeLayout privacyItem;
    public RelativeLayout credentialsItem;
    public RelativeLayout appCollectItem;
    public RelativeLayout permissionItem;
    public RelativeLayout sdkCollectItem;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_explain);
        bindViews();
    }

    /**
     * Must run after setContentView. findViewById returns null before the layout is inflated, and
     * the setOnClickListener calls would then throw.
     */
    public final void bindViews() {
        finishButton = findViewById(R.id.rl_finish);
        toolbar = findViewById(R.id.tool_bar);
        xieyiItem = findViewById(R.id.explain_xieyi);
        privacyItem = findViewById(R.id.explain_yinsi);
        credentialsItem = findViewById(R.id.explain_credentials);
        appCollectItem = findViewById(R.id.setting_app_collect_info);
        permissionItem = findViewById(R.id.setting_permission_des);
        sdkCollectItem = findViewById(R.id.setting_sdk_collect_info);

        finishButton.setOnClickListener(this);
        xieyiItem.setOnClickListener(this);
        privacyItem.setOnClickListener(this);
        credentialsItem.setOnClickListener(this);
        appCollectItem.setOnClickListener(this);
        permissionItem.setOnClickListener(this);
        sdkCollectItem.setOnClickListener(this);

        // A null list and an empty list both hide the row, so the credentials entry is offered
        // only when there are images to show.
        if (BaseSettingUtils.getInstance().getCredentialImages() != null && BaseSettingUtils.getInstance().getCredentialImages().size() > 0) {
            credentialsItem.setVisibility(View.VISIBLE);
        } else {
            credentialsItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_finish:
                // Goes through onBackPressed, so the toolbar button gets the same back behaviour
                // as the system back key.
                onBackPressed();
                break;
            case R.id.explain_xieyi:
                AppNavigator.openServiceAgreement(this);
                break;
            case R.id.explain_yinsi:
                AppNavigator.openPrivacyPolicy(this);
                break;
            case R.id.explain_credentials:
                CredentialsImageActivity.naveToActivity(this);
                break;
            case R.id.setting_app_collect_info:
                // Loads a page bundled in the app's assets, so it needs no network. The trailing
                // arguments are passed to jump as they stand.
                SystemWebviewActivity.jump(this,"file:///android_asset/appprivacylist.html",
                        "", false, false, true, 0, false,"");
                break;
            case R.id.setting_permission_des:
                String permissionDesUrl = "file:///android_asset/apppermissiondes.html";
                // Two app ids get their own asset page and every other id uses the default page.
                // For example, appId 35 loads apppermissiondes_35.html.
                if (AppConstants.appId == 35) {
                    permissionDesUrl = "file:///android_asset/apppermissiondes_35.html";
                } else if (AppConstants.appId == 4880) {
                    permissionDesUrl = "file:///android_asset/apppermissiondes_4880.html";
                }
                SystemWebviewActivity.jump(this,permissionDesUrl,
                        "", false, false, true, 0, false,"");
                break;
            case R.id.setting_sdk_collect_info:
                // Unlike the other two pages, this URL is built on HostManager.HOST, so the page
                // is fetched from the server.
                SystemWebviewActivity.jump(this,HostManager.HOST + "wap/download/third-party-sdk-instruction",
                        "", false, false, true, 0, false,"");
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }
}
