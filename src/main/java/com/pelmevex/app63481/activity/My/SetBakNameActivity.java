package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;

import userevent.RemarkChangeEvent;

/**
 * Sets a remark name for a user. Extras: user_name, user_id, first_enter. The field starts with
 * user_name (the user's own name on a first remark, else the remark); saving posts
 * RemarkChangeEvent, which the profile pages show. No server call is named for it.
 */
public class SetBakNameActivity extends AppCompatActivity {

    /** Extra "user_name". */
    private String userName;
    /** Extra "user_id". */
    private int userId;
    /** Extra "first_enter". */
    private boolean firstEnter;
    public EditText nameEdit;
    public Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userName = intent.getStringExtra("user_name");
        userId = intent.getIntExtra("user_id", 0);
        firstEnter = intent.getBooleanExtra("first_enter", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(firstEnter ? "设置备注名" : "修改备注名");
        nameEdit = new EditText(this);
        nameEdit.setText(userName);
        saveButton = new Button(this);
        saveButton.setText("保存");
        saveButton.setOnClickListener(v -> {
            MyApplication.getBus().post(new RemarkChangeEvent(nameEdit.getText().toString().trim()));
            finish();
        });
        root.addView(titleView);
        root.addView(nameEdit);
        root.addView(saveButton);
        setContentView(root);
    }
}
