package com.pelmevex.app63481.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.R;

/**
 * Home of the base-function mode: the user has not agreed to the privacy policy (or chose the
 * reduced mode), so only basic browsing is offered. StartActivity opens it instead of the main
 * tabs while AppConfig.baseFunctionMode is set; its settings button opens
 * BaseFunctionSettingActivity.
 */
public class BaseFunctionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText(getString(R.string.app_name));
        title.setTextSize(20);
        root.addView(title);
        TextView notice = new TextView(this);
        notice.setText("当前处于基础功能模式，仅提供基本的浏览服务");
        root.addView(notice);
        Button setting = new Button(this);
        setting.setText("设置");
        setting.setOnClickListener(v -> startActivity(new Intent(this, BaseFunctionSettingActivity.class)));
        root.addView(setting);
        setContentView(root);
    }
}
