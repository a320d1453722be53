/*
 * Shows a match screen between the current user and another user whose details arrive as Intent
 * extras. initData() sets the layout and finds the views by id. It makes this activity the click
 * listener for the pair, reject and close controls, copies the extras into fields, and fills the
 * two avatars and the name. onClick() reads those same fields later. Pairing opens ChatActivity
 * when logged in and the login screen otherwise, while reject, close and back all just finish this
 * screen.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.util.ImageUriUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Pai友 Pair 实现
 */
public class PaiFriendPairActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ImageView finishIcon;
    private Button pairButton;
    private Button rejectButton;
    private SimpleDraweeView leftAvatar;
    private SimpleDraweeView rightAvatar;
    private TextView nameText;

    /**
     * These fields are copied from the launching Intent in initData(). A missing string extra
     * becomes "" and is never left null, and uid and isJoin default to 0.
     */
    private String userName;
    private String avatarUrl;
    private int uid;
    private int isJoin;
    private String age;
    private String distance;
    private String height;

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_friend_pair);

        finishIcon = findViewById(R.id.iv_finish);
        toolbar = findViewById(R.id.pai_friend_tool_bar);
        pairButton = findViewById(R.id.btn_pair);
        rejectButton = findViewById(R.id.btn_reject);

        leftAvatar = findViewById(R.id.smv_left);
        rightAvatar = findViewById(R.id.smv_right);

        nameText = findViewById(R.id.tv_name);

        // Removes the toolbar's default start and end content insets so its own children can reach
        // its edges.
        toolbar.setContentInsetsAbsolute(0, 0);

        // This activity is the single listener for all three controls, and onClick() dispatches on
        // the view id.
        pairButton.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        finishIcon.setOnClickListener(this);

        // 获取用户头像信息等
        if (getIntent() != null) {
            // uid is read as an int but sent to ChatActivity as a String. With no extra it is 0,
            // which is sent as "0".
            uid = getIntent().getIntExtra("uid", 0);
            isJoin = getIntent().getIntExtra("is_join", 0);
            // Each string extra falls back to "" instead of null, so setText and the later
            // putExtra calls never receive null. Callers must use the key "user_avater" with
            // exactly this spelling.
            if (getIntent().getStringExtra("user_name") != null) {
                userName = getIntent().getStringExtra("user_name");
            } else {
                userName = "";
            }
            if (getIntent().getStringExtra("user_avater") != null) {
                avatarUrl = getIntent().getStringExtra("user_avater");
            } else {
                avatarUrl = "";
            }
            if (getIntent().getStringExtra("age") != null) {
                age = getIntent().getStringExtra("age");
            } else {
                age = "";
            }
            if (getIntent().getStringExtra("distance") != null) {
                distance = getIntent().getStringExtra("distance");
            } else {
                distance = "";
            }
            if (getIntent().getStringExtra("height") != null) {
                height = getIntent().getStringExtra("height");
            } else {
                height = "";
            }
        }


        // The left avatar comes from the face url in the application's user data, and the right
        // avatar from avatarUrl, which is empty if its extra was absent.
        leftAvatar.setImageURI(ImageUriUtil.toImageUri(MyApplication.getInstance().getUserDataEntity().getFaceurl()));
        rightAvatar.setImageURI(ImageUriUtil.toImageUri(avatarUrl));
        nameText.setText(userName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.btn_pair:

                // 跳转聊天
                if (MyApplication.getInstance().isLogin()) {

                    // Forwards every stored detail of the other user. uid 42 is sent as "42",
                    // while is_join stays an int. This screen is not finished, so it stays in the
                    // back stack beneath the chat.
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("uid", String.valueOf(uid));
                    intent.putExtra("nickname", userName);
                    intent.putExtra("headimagename", avatarUrl);
                    intent.putExtra("isFromPaiFriend", true);
                    intent.putExtra("is_join", isJoin);
                    intent.putExtra("age", age);
                    intent.putExtra("distance", distance);
                    intent.putExtra("height", height);
                    startActivity(intent);
                } else {
                    // This activity is not finished here either, so it stays beneath the login
                    // screen.
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.btn_reject:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes directly, just like the close icon and the reject button.
        finish();
    }
}
