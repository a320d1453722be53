/*
 * Shows a placeholder title, asks the server for a game page link using show_type and history from
 * the intent, and on success hands the link to AppNavigator and closes itself. A non-success reply
 * replaces the title with the server's text; a failure leaves the placeholder in place.
 */
package com.pelmevex.app63481.activity.pangolin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.entity.CloudDataEntity;
import com.pelmevex.app63481.util.AppNavigator;
import com.qianfanyun.base.entity.BaseEntity;

import api.CloudService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Cloud games. Extras: history (1 played games), show_type. Asks the server for the games' page link
 * (CloudService.getThunderGameIndexLink) and opens it in the web view in its place.
 */
public class CloudGameActivity extends AppCompatActivity {

    /** Extra "history". */
    private int history;
    /** Extra "show_type". */
    private int showType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // history defaults to 0, which selects the popular-games title; only 1 selects the
        // played-games title.
        history = intent.getIntExtra("history", 0);
        showType = intent.getIntExtra("show_type", 1);
        TextView titleView = new TextView(this);
        titleView.setText(history == 1 ? "玩过的游戏" : "热门游戏");
        setContentView(titleView);
        ApiClient.getInstance().create(CloudService.class).getThunderGameIndexLink(showType, history)
                .enqueue(new ApiCallback<BaseEntity<CloudDataEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<CloudDataEntity.DataEntity> response) {
                        // finish runs after the web view is started, so going back from the page
                        // skips this screen.
                        AppNavigator.openWebView(CloudGameActivity.this, response.getData().getLink(), null);
                        finish();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CloudDataEntity.DataEntity> response, int ret) {
                        titleView.setText(response.getText());
                    }

                    // The failure and completion hooks are left empty, so the screen just keeps
                    // its placeholder title.
                    @Override
                    public void onFail(Call<BaseEntity<CloudDataEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }
}
