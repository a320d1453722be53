package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Binds a third-party login to an existing account. Extras: third_login_username, third_login_unionId,
 * third_login_open_id, third_login_type, third_login_nickname, third_login_gender.
 */
public class BindAccountActivity extends AppCompatActivity {

    /** Extra "third_login_username". */
    private Object username;
    /** Extra "third_login_unionId". */
    private Object unionId;
    /** Extra "third_login_open_id". */
    private Object openId;
    /** Extra "third_login_type". */
    private Object loginType;
    /** Extra "third_login_nickname". */
    private Object nickname;
    /** Extra "third_login_gender". */
    private Object gender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        username = extras != null ? extras.get("third_login_username") : null;
        unionId = extras != null ? extras.get("third_login_unionId") : null;
        openId = extras != null ? extras.get("third_login_open_id") : null;
        loginType = extras != null ? extras.get("third_login_type") : null;
        nickname = extras != null ? extras.get("third_login_nickname") : null;
        gender = extras != null ? extras.get("third_login_gender") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Bind account");
        setContentView(titleView);
    }
}
