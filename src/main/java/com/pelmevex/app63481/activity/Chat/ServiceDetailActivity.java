/*
 * Shows a service account's profile and lets the user mute or unmute its notices. onCreate builds
 * the views in code with the switch disabled, then load fetches the detail by the numeric id from
 * id(). The reply fills the views, sets the switch from the server's flag and only then attaches
 * the change listener. Each user toggle sends switchNotice, and a rejected or failed request calls
 * revertNotice. That flips the switch back while the listener is detached.
 */
package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.entity.chat.service.ServiceDetailEntity;
import com.pelmevex.app63481.entity.chat.service.ServiceNoticeStatusEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AvatarUtils;

import java.util.HashMap;
import java.util.Map;

import api.ChatService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Detail page of a service account; extra service_id. Shows the account (avatar, name, followers,
 * description) and switches its notices off and on.
 */
public class ServiceDetailActivity extends AppCompatActivity {

    /** Extra "service_id". */
    private Object serviceId;

    private ImageView avatar;
    private TextView name;
    private TextView followers;
    private TextView desc;
    private Switch ignoreNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Read untyped, so the sender may pass a number or a string; id() accepts either.
        serviceId = extras != null ? extras.get("service_id") : null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        avatar = new ImageView(this);
        root.addView(avatar, new LinearLayout.LayoutParams(160, 160));
        name = new TextView(this);
        root.addView(name);
        followers = new TextView(this);
        root.addView(followers);
        desc = new TextView(this);
        root.addView(desc);
        ignoreNotice = new Switch(this);
        ignoreNotice.setText("消息免打扰");
        // The switch stays disabled until the detail loads, so it can't send a change before the
        // real state is known.
        ignoreNotice.setEnabled(false);
        root.addView(ignoreNotice);
        setContentView(root);
        load();
    }

    private int id() {
        // A Number is cut to int and anything else is parsed as text. So 42L and "42" both give
        // 42, while a null extra becomes "null" and parseInt throws NumberFormatException.
        return serviceId instanceof Number ? ((Number) serviceId).intValue() : Integer.parseInt(String.valueOf(serviceId));
    }

    private void load() {
        ApiClient.getInstance().createService(ChatService.class).serviceDetail(id()).enqueue(new ApiCallback<BaseEntity<ServiceDetailEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceDetailEntity.DataEntity> response) {
                ServiceDetailEntity.DataEntity data = response.getData();
                if (data == null) {
                    return;
                }
                // Adding "" turns the avatar value into a string, so Uri.parse always gets text,
                // "null" when the avatar is missing.
                AvatarUtils.INSTANCE.loadAvatar(avatar, Uri.parse("" + data.getAvatar()));
                name.setText(data.getUsername());
                followers.setText(data.getFollowers() + " 人关注");
                desc.setText(data.getDesc());
                // The switch is on only when ignoreNotice is exactly 1.
                ignoreNotice.setChecked(data.getIgnoreNotice() == 1);
                ignoreNotice.setEnabled(true);
                // The listener is attached after setChecked, so showing the loaded state sends no
                // request.
                ignoreNotice.setOnCheckedChangeListener((v, checked) -> switchNotice(checked));
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceDetailEntity.DataEntity> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceDetailEntity.DataEntity>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Mutes (checked) or unmutes the account's notices; the switch shows what the server kept. */
    private void switchNotice(boolean ignore) {
        Map<String, Object> params = new HashMap<>();
        params.put("service_id", id());
        // The switch state maps to ignore 1 (on) or 0 (off).
        params.put("ignore", ignore ? 1 : 0);
        ApiClient.getInstance().createService(ChatService.class).serviceNotice(params).enqueue(new ApiCallback<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>() {
            @Override
            public void onSuc(BaseEntity<ServiceNoticeStatusEntity.DataEntity> response) {
                // The switch is only moved when the server's saved state differs from it. Moving
                // it here fires the attached listener, which sends that state once more.
                if (response.getData() != null && (response.getData().getIgnoreNotice() == 1) != ignoreNotice.isChecked()) {
                    ignoreNotice.setChecked(response.getData().getIgnoreNotice() == 1);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ServiceNoticeStatusEntity.DataEntity> response, int ret) {
                // Any non-success return code is treated like a failure and puts the switch back.
                revertNotice(ignore);
            }

            @Override
            public void onFail(Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> call, Throwable t, int httpCode) {
                revertNotice(ignore);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Puts the switch back to the state before the unsaved change, without sending it again. */
    private void revertNotice(boolean ignore) {
        // The listener is removed first so that setting the old state sends no request, then
        // attached again. For example, turning the switch on and getting a failure sets it back
        // off and shows the toast, with no further request.
        ignoreNotice.setOnCheckedChangeListener(null);
        ignoreNotice.setChecked(!ignore);
        ignoreNotice.setOnCheckedChangeListener((v, checked) -> switchNotice(checked));
        Toast.makeText(this, "设置失败", Toast.LENGTH_SHORT).show();
    }
}
