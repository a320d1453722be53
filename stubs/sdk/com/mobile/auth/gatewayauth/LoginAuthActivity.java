// Stand-in for the Aliyun number-auth SDK (com.mobile.auth.gatewayauth, Aliyun download only): one-click
// sign-in through the carrier is not available here.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The carrier's one-click sign-in page. It says the service is not available and returns
 * RESULT_CANCELED when closed.
 */
public class LoginAuthActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("本机号码一键登录不可用");
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
