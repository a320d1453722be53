package com.pelmevex.app63481.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.activity.StartActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.tencent.mmkv.MMKV;

import config.AppConfig;
import preferences.AppPreferences;

/**
 * Settings of the base-function mode. The switch turns the mode on or off (kept in MMKV
 * "useBaseFunctionMode", which MyApplication loads at start). The agree button records consent to
 * the privacy policy (preference checkIsAgreePrivacyPolicy), runs the deferred application init,
 * leaves the base-function mode and restarts the start screen.
 */
public class BaseFunctionSettingActivity extends AppCompatActivity {

    public static final String KEY_USE_BASE_FUNCTION_MODE = "useBaseFunctionMode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("基础功能模式设置");
        title.setTextSize(20);
        root.addView(title);

        CheckBox modeSwitch = new CheckBox(this);
        modeSwitch.setText("使用基础功能模式");
        modeSwitch.setChecked(AppConfig.baseFunctionMode);
        modeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> setBaseFunctionMode(isChecked));
        root.addView(modeSwitch);

        Button agree = new Button(this);
        agree.setText("同意隐私政策并使用完整功能");
        agree.setOnClickListener(v -> agreeAndStart());
        root.addView(agree);
        setContentView(root);
    }

    /** Turns the base-function mode on or off, for now and for later starts. */
    private void setBaseFunctionMode(boolean on) {
        AppConfig.baseFunctionMode = on;
        MMKV.defaultMMKV().putBoolean(KEY_USE_BASE_FUNCTION_MODE, on);
    }

    /** Records consent, runs the deferred init once and restarts from the start screen. */
    private void agreeAndStart() {
        boolean alreadyAgreed = BaseSettingUtils.privacyAgreed;
        BaseSettingUtils.privacyAgreed = true;
        AppPreferences.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        setBaseFunctionMode(false);
        if (!alreadyAgreed && getApplication() instanceof MyApplication) {
            ((MyApplication) getApplication()).lateInit();
        }
        Intent intent = new Intent(this, StartActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
