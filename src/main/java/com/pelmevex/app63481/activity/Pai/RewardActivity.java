/*
 * Builds a reward form in code for the target taken from the "data" extra, then fetches a balance
 * for the target's user id and shows its gold. Tapping the button checks that an amount was typed,
 * disables the button and sends the reward. On success it shows a toast, posts RewardSuccessEvent
 * on the application bus and finishes; onAfter re-enables the button after every outcome. A
 * missing extra, or one of another type, is replaced by an empty RewardDataEntity, so the form
 * still builds.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import com.qianfanyun.base.entity.reward.RewardInfoEntity;
import com.qianfanyun.base.entity.reward.RewardResultEntity;

import api.RewardService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Rewards a thread or video author with gold; extra data (the reward target, a RewardDataEntity). Shows the
 * caller's gold (RewardService.getRewardUserInfo), sends the reward and posts RewardSuccessEvent.
 */
public class RewardActivity extends AppCompatActivity {

    /** Extra "data". */
    private Object data;

    public TextView balanceView;
    public EditText goldEdit;
    public EditText descEdit;
    public Button rewardButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Read with get so the extra's concrete type is checked on the next line instead of being
        // assumed.
        data = extras != null ? extras.get("data") : null;
        // Falls back to an empty target when the extra is absent or of another type, so the
        // getters below run on defaults instead of on a null reference.
        RewardDataEntity target = data instanceof RewardDataEntity ? (RewardDataEntity) data : new RewardDataEntity();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        // A null user name leaves the title as just the prefix and a space.
        titleView.setText("打赏 " + (target.getUserName() == null ? "" : target.getUserName()));
        root.addView(titleView);
        balanceView = new TextView(this);
        root.addView(balanceView);
        goldEdit = new EditText(this);
        goldEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        goldEdit.setHint("金币");
        // The gold step is a comma-separated list, and its first entry, trimmed, prefills the
        // amount; for example " 5, 10,20" gives "5". A null or empty step leaves the field blank.
        String step = target.getGoldStep();
        if (!TextUtils.isEmpty(step)) {
            goldEdit.setText(step.split(",")[0].trim());
        }
        root.addView(goldEdit);
        descEdit = new EditText(this);
        descEdit.setText(target.getDefaultReply());
        root.addView(descEdit);
        rewardButton = new Button(this);
        rewardButton.setText("打赏");
        rewardButton.setOnClickListener(v -> reward(target));
        root.addView(rewardButton);
        setContentView(root);

        RewardService service = ApiClient.getInstance().create(RewardService.class);
        // On success the data's gold is shown; on any other return code the server's text replaces
        // it; a network failure leaves the balance view blank.
        service.getRewardUserInfo(target.getToUid()).enqueue(new ApiCallback<BaseEntity<RewardInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<RewardInfoEntity> response) {
                balanceView.setText("我的金币 " + response.getData().getGold());
            }

            @Override
            public void onOtherRet(BaseEntity<RewardInfoEntity> response, int ret) {
                balanceView.setText(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<RewardInfoEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Sends the typed gold to the target's author; success closes the screen. */
    private void reward(RewardDataEntity target) {
        String gold = goldEdit.getText().toString().trim();
        // Only emptiness is checked here; the number input type keeps the typed text to digits,
        // which parseFloat below accepts.
        if (gold.isEmpty()) {
            Toast.makeText(this, "请输入打赏金币", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled so the reward cannot be sent again while the request is in flight; onAfter
        // turns it back on.
        rewardButton.setEnabled(false);
        // A null link is sent as an empty string, the leading 1 is passed as is, and the amount is
        // parsed as a float, so "20" is sent as 20.0.
        ApiClient.getInstance().create(RewardService.class).reward(1, target.getTargetTid(), target.getTargetType(),
                target.getTargetLink() == null ? "" : target.getTargetLink(), target.getTargetSource(), target.getToUid(),
                Float.parseFloat(gold), descEdit.getText().toString()).enqueue(new ApiCallback<BaseEntity<RewardResultEntity>>() {
            @Override
            public void onSuc(BaseEntity<RewardResultEntity> response) {
                Toast.makeText(RewardActivity.this, "打赏成功", Toast.LENGTH_SHORT).show();
                // Posted before finish, so bus subscribers learn of the reward even though this
                // screen closes.
                MyApplication.getBus().post(new RewardSuccessEvent());
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<RewardResultEntity> response, int ret) {
                // Shows the server's own message for a refused reward and keeps the screen open
                // for another try.
                Toast.makeText(RewardActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<RewardResultEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
                // Runs after each outcome, so the button works again after a refusal or a failure.
                rewardButton.setEnabled(true);
            }
        });
    }
}
