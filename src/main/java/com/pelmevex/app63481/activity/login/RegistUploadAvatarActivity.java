package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pelmevex.app63481.entity.login.v5_0.NewUserInfoEntity;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserAccountService;
import network.ApiClient;

/**
 * Sets the avatar after registration. Extras: THIRD_AVATER (the third-party account's avatar URL),
 * regist_key_gender, type ("third"). The avatar is the given one or one picked with the picture
 * picker (single choice); "done" saves it with user/update and closes, "skip" closes. There is no
 * upload host, so a picked file goes as its upload key, or else its local path.
 */
public class RegistUploadAvatarActivity extends AppCompatActivity {

    /** Extra "THIRD_AVATER". */
    private Object thirdAvatar;
    /** Extra "regist_key_gender". */
    private Object gender;
    /** Extra "type". */
    private String type;
    /** The avatar to save (null: none chosen). */
    public String avatar;
    public ImageView ivAvatar;
    public Button btnDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        thirdAvatar = extras != null ? extras.get("THIRD_AVATER") : null;
        gender = extras != null ? extras.get("regist_key_gender") : null;
        type = intent.getStringExtra("type");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("设置头像");
        ivAvatar = new ImageView(this);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        ivAvatar.setOnClickListener(v -> pickAvatar());
        TextView tvPick = new TextView(this);
        tvPick.setText("从相册选择");
        tvPick.setOnClickListener(v -> pickAvatar());
        btnDone = new Button(this);
        btnDone.setText("完成");
        btnDone.setOnClickListener(v -> saveAvatar());
        TextView tvSkip = new TextView(this);
        tvSkip.setText("跳过");
        tvSkip.setOnClickListener(v -> finish());
        root.addView(titleView);
        root.addView(ivAvatar, new LinearLayout.LayoutParams(size, size));
        root.addView(tvPick);
        root.addView(btnDone);
        root.addView(tvSkip);
        setContentView(root);
        if (thirdAvatar != null && !TextUtils.isEmpty(thirdAvatar.toString())) {
            showAvatar(thirdAvatar.toString());
        }
    }

    private void showAvatar(String path) {
        avatar = path;
        Glide.with(this).load(path).into(ivAvatar);
    }

    /** Opens the picture picker for one image. */
    public void pickAvatar() {
        PictureSelector.create().setSingleChoice(true).setMaxCount(1).selectType(0).forResult(list -> {
            if (list != null && !list.isEmpty()) {
                FileEntity file = list.get(0);
                showAvatar(TextUtils.isEmpty(file.getUrlKey()) ? file.getPath() : file.getUrlKey());
            }
        });
    }

    /** Saves the chosen avatar as the user's (user/update) and closes. */
    public void saveAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            Toast.makeText(this, "请选择头像", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", avatar);
        btnDone.setEnabled(false);
        ApiClient.getInstance().create(UserAccountService.class).updateUserInfo(map).enqueue(new LoginStepCallback<BaseEntity<NewUserInfoEntity>>(btnDone) {
            @Override
            public void onSuc(BaseEntity<NewUserInfoEntity> response) {
                finish();
            }
        });
    }
}
