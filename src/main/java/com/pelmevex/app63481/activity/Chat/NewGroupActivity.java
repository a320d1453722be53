package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.util.AvatarUtils;

import preferences.AppPreferences;

/**
 * Creates a chat group. Extras: limit, max and now (the group quota as the server reported it).
 * Shows the quota and the group avatar picked so far (pref tempGroupAvatar, cleared by the link
 * that opens this screen).
 */
public class NewGroupActivity extends AppCompatActivity {

    /** Extra "limit". */
    private Object limit;
    /** Extra "max". */
    private Object max;
    /** Extra "now". */
    private Object now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        limit = extras != null ? extras.get("limit") : null;
        max = extras != null ? extras.get("max") : null;
        now = extras != null ? extras.get("now") : null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("创建群聊");
        root.addView(titleView);
        ImageView avatar = new ImageView(this);
        String avatarPath = AppPreferences.getInstance().getString("tempGroupAvatar", "");
        if (!TextUtils.isEmpty(avatarPath)) {
            AvatarUtils.INSTANCE.loadAvatar(avatar, Uri.parse(avatarPath));
        }
        root.addView(avatar, new LinearLayout.LayoutParams(160, 160));
        TextView quota = new TextView(this);
        quota.setText("已创建 " + now + "/" + max + " 个群");
        root.addView(quota);
        TextView memberLimit = new TextView(this);
        memberLimit.setText("每个群最多 " + limit + " 人");
        root.addView(memberLimit);
        setContentView(root);
    }
}
