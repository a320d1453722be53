package com.pelmevex.app63481.activity.Setting.help;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.databinding.ActivityX5settingBinding;
import com.pelmevex.app63481.webviewlibrary.WebPermissionUtils;

import preferences.AppPreferences;

/**
 * Debug setting of the X5 web core: the switch (tb_usex5) chooses whether web pages use the X5 web
 * view (WebPermissionUtils.createWebView reads it); tv_content shows the core in use.
 */
public class X5SettingActivity extends AppCompatActivity {

    public ActivityX5settingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityX5settingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvSetting.setText("使用X5内核");
        if (WebPermissionUtils.isX5On()) {
            binding.tbUsex5.setToggleOn();
        } else {
            binding.tbUsex5.setToggleOff();
        }
        binding.tbUsex5.setOnToggleChanged(on -> {
            AppPreferences.getInstance().putBoolean(WebPermissionUtils.PREF_USE_X5, on);
            showCore();
        });
        binding.rlCheckX5.setOnClickListener(v -> showCore());
        binding.rlFinish.setOnClickListener(v -> finish());
        showCore();
    }

    private void showCore() {
        binding.tvContent.setText(WebPermissionUtils.isX5On() ? "当前网页内核：X5" : "当前网页内核：系统");
    }
}
