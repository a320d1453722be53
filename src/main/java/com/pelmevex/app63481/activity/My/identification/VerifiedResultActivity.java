/*
 * Builds a two-line screen in code, with a fixed title over a status line. At creation it asks the
 * user service once for the face verification result. When that call succeeds, it writes the
 * returned status into the status line. The screen is not refreshed after that.
 */
package com.pelmevex.app63481.activity.My.identification;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.my.FaceAuthResultEntity;

import callback.OnSucCallback;
import network.ApiClient;

/**
 * Result of identity verification (router target): the state of the user's verification, read
 * from the server (0 under review, 2 refused; -1 not sent and 1 passed do not open this page).
 */
public class VerifiedResultActivity extends AppCompatActivity {

    public TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("认证结果");
        statusText = new TextView(this);
        root.addView(titleView);
        root.addView(statusText);
        setContentView(root);
        ApiClient.getInstance().create(UserService.class).faceResult(0).enqueue(new OnSucCallback<BaseEntity<FaceAuthResultEntity>>() {
            @Override
            public void onSuc(BaseEntity<FaceAuthResultEntity> response) {
                int status = response.getData().getStatus();
                // Statuses 0, 2 and 1 each get their own text. Any other value, such as -1, falls
                // through to the not-verified text.
                statusText.setText(status == 0 ? "认证审核中" : status == 2 ? "认证未通过" : status == 1 ? "认证已通过" : "尚未认证");
            }
        });
    }
}
