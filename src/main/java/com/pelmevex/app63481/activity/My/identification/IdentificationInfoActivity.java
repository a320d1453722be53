/*
 * Builds the identity form in code, checks both fields, and sends them in one request. Its success
 * opens the result screen and closes this one. submitButton stays disabled while the request runs.
 */
package com.pelmevex.app63481.activity.My.identification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;

import callback.OnSucCallback;
import network.ApiClient;

/**
 * Identity verification form: the real name and the ID number; submit sends them
 * (UserService.identifyApply), then VerifiedResultActivity shows the new state. An empty field
 * gets a warning and nothing is sent.
 */
public class IdentificationInfoActivity extends AppCompatActivity {

    public EditText nameEdit;
    public EditText numberEdit;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("实名认证");
        root.addView(titleView);
        nameEdit = new EditText(this);
        nameEdit.setHint("真实姓名");
        root.addView(nameEdit);
        numberEdit = new EditText(this);
        numberEdit.setHint("身份证号");
        root.addView(numberEdit);
        submitButton = new Button(this);
        submitButton.setText("提交");
        submitButton.setOnClickListener(v -> submit());
        root.addView(submitButton);
        setContentView(root);
    }

    /**
     * Both fields are trimmed, so spaces alone count as empty.
     */
    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String number = numberEdit.getText().toString().trim();
        // The name is checked first, so with both fields empty only the name warning shows.
        if (name.isEmpty() || number.isEmpty()) {
            Toast.makeText(this, name.isEmpty() ? "请输入真实姓名" : "请输入身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so taps during the request don't send it twice. onAfter turns it back on.
        submitButton.setEnabled(false);
        ApiClient.getInstance().create(UserService.class).identifyApply(name, number)
                .enqueue(new OnSucCallback<BaseEntity<Void>>() {
                    @Override
                    public void onSuc(BaseEntity<Void> response) {
                        // The result page is started before this one closes, so the user lands
                        // there rather than on the previous screen.
                        startActivity(new Intent(IdentificationInfoActivity.this, VerifiedResultActivity.class));
                        finish();
                    }

                    @Override
                    public void onAfter() {
                        submitButton.setEnabled(true);
                    }
                });
    }
}
