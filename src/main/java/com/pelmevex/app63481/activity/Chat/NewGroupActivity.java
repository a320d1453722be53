/*
 * Lets the user name and create a chat group. onCreate reads the quota extras untyped, shows them
 * as text, and loads a picked avatar from preferences when one is stored. Tapping the button calls
 * createGroup. It checks the name, disables the button, and sends only the name. It then shows the
 * outcome and closes the screen on success. The button comes back on in onAfter.
 */
package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.AvatarUtils;

import java.util.HashMap;
import java.util.Map;

import api.ChatService;
import callback.ApiCallback;
import network.ApiClient;

import preferences.AppPreferences;

/**
 * Creates a chat group. Extras: limit, max and now (the group quota as the server reported it).
 * Shows the quota and the group avatar picked so far (pref tempGroupAvatar, cleared by the link
 * that opens this screen). A name typed and 创建 creates the group (an empty name only warns).
 */
public class NewGroupActivity extends AppCompatActivity {

    /** Extra "limit". */
    private Object limit;
    /** Extra "max". */
    private Object max;
    /** Extra "now". */
    private Object now;
    /**
     * These views are public fields set in onCreate; they stay null until then.
     */
    public EditText nameView;
    public Button createButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Read with Bundle.get, so any type works; a missing value stays null.
        limit = extras != null ? extras.get("limit") : null;
        max = extras != null ? extras.get("max") : null;
        now = extras != null ? extras.get("now") : null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("创建群聊");
        root.addView(titleView);
        ImageView avatar = new ImageView(this);
        // The avatar path defaults to "", and an empty path loads no image, so the view stays
        // blank.
        String avatarPath = AppPreferences.getInstance().getString("tempGroupAvatar", "");
        if (!TextUtils.isEmpty(avatarPath)) {
            AvatarUtils.INSTANCE.loadAvatar(avatar, Uri.parse(avatarPath));
        }
        // The avatar view is sized at 160 by 160; LayoutParams sizes are in pixels, not dp.
        root.addView(avatar, new LinearLayout.LayoutParams(160, 160));
        TextView quota = new TextView(this);
        // The values are joined as text, so now 2 and max 5 give "已创建 2/5 个群"; a missing extra
        // prints as "null".
        quota.setText("已创建 " + now + "/" + max + " 个群");
        root.addView(quota);
        TextView memberLimit = new TextView(this);
        // With limit 200 this reads "每个群最多 200 人".
        memberLimit.setText("每个群最多 " + limit + " 人");
        root.addView(memberLimit);
        nameView = new EditText(this);
        nameView.setHint("群名称");
        root.addView(nameView);
        createButton = new Button(this);
        createButton.setText("创建");
        createButton.setOnClickListener(v -> createGroup());
        root.addView(createButton);
        setContentView(root);
    }

    private void createGroup() {
        // The name is trimmed, so "  abc  " is sent as "abc", and a name of spaces only just shows
        // the warning.
        String name = nameView.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "请输入群名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button while the request is out keeps a second tap from sending a second
        // create; onAfter turns it back on.
        createButton.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        ApiClient.getInstance().createService(ChatService.class).createGroup(params).enqueue(new ApiCallback<BaseEntity<Object>>() {
            @Override
            public void onSuc(BaseEntity<Object> response) {
                Toast.makeText(NewGroupActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                // On success the screen closes; the button is re-enabled in onAfter even so.
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<Object> response, int ret) {
                // For a non-success return code, the server's message text is shown and the screen
                // stays open so the name can be changed.
                Toast.makeText(NewGroupActivity.this, response.getText(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<Object>> call, Throwable t, int httpCode) {
                Toast.makeText(NewGroupActivity.this, "创建失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
                createButton.setEnabled(true);
            }
        });
    }
}
