package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Uploads the avatar after registration. Extras: THIRD_AVATER, regist_key_gender, type ("third").
 */
public class RegistUploadAvatarActivity extends AppCompatActivity {

    /** Extra "THIRD_AVATER". */
    private Object thirdAvatar;
    /** Extra "regist_key_gender". */
    private Object gender;
    /** Extra "type". */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        thirdAvatar = extras != null ? extras.get("THIRD_AVATER") : null;
        gender = extras != null ? extras.get("regist_key_gender") : null;
        type = intent.getStringExtra("type");
        TextView titleView = new TextView(this);
        titleView.setText("Upload avatar");
        setContentView(titleView);
    }
}
