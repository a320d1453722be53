/*
 * Shows a title that depends on the TYPE extra and one row that stays blank until the
 * institution-auth-info request succeeds. After success the row gets its text and a click that
 * opens the server's direct target.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.util.ActivityLauncher;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.AuthListEntity;

import callback.OnSucCallback;
import network.ApiClient;

/**
 * List of identity authentications to apply for; extra TYPE (3 for a company). The server names
 * one application page (institution-auth-info's direct), shown as the list's row; a tap opens it.
 */
public class AuthApplyListActivity extends AppCompatActivity {

    /** Extra "TYPE". */
    private int type;
    public TextView authRow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra gives 0, which shows the personal-auth title and texts.
        type = intent.getIntExtra("TYPE", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(type == 3 ? "企业认证" : "个人认证");
        authRow = new TextView(this);
        root.addView(titleView);
        root.addView(authRow);
        setContentView(root);
        // Only success is handled, so on any failure the row keeps no text and no click listener.
        ApiClient.getInstance().create(UserService.class).institutionAuthInfo().enqueue(new OnSucCallback<BaseEntity<AuthListEntity>>() {
            @Override
            public void onSuc(BaseEntity<AuthListEntity> response) {
                // The direct value is captured by the click lambda, so a tap opens the value from
                // this response.
                String direct = response.getData().getDirect();
                authRow.setText(type == 3 ? "申请企业认证" : "申请认证");
                authRow.setOnClickListener(v -> ActivityLauncher.openDirect(AuthApplyListActivity.this, direct, true));
            }
        });
    }
}
