/*
 * Shows the session user's profile and lets three fields be changed. The username and sign are
 * edited in an input dialog, and the gender in a list dialog whose choice arrives as a
 * ListSelectEvent on the app bus. Every change goes through save, which sends a one-entry map to
 * updateUserInfo. On success the session takes the returned user and the rows are redrawn from the
 * session.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.databinding.ActivityPersonDetailBinding;
import com.pelmevex.app63481.entity.login.v5_0.NewUserInfoEntity;
import com.qianfanyun.base.util.ImageLoaderUtils;
import com.pelmevex.app63481.wedgit.InputDialog;
import com.pelmevex.app63481.wedgit.ListDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserAccountService;
import callback.OnSucCallback;
import event.ListSelectEvent;
import network.ApiClient;
import session.UserSession;

/**
 * The user's detailed profile. Extras: uid, nickname, headimagename. The rows show the logged-in
 * user; the name and signature are edited in an input dialog and the gender in a list, each saved
 * through user/update, whose answer the session and the rows take.
 */
public class PersonDetailActivity extends AppCompatActivity {

    /** ListDialog type of the gender row; its 1-based position is the gender (1 male, 2 female). */
    public static final int SELECT_GENDER = 1;

    /** Extra "uid". */
    private String uid;
    /** Extra "nickname". */
    private String nickname;
    /** Extra "headimagename". */
    private String headImageName;
    public ActivityPersonDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        nickname = intent.getStringExtra("nickname");
        headImageName = intent.getStringExtra("headimagename");
        binding = ActivityPersonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Registered from here until onDestroy, so the gender list's selection event reaches
        // onEvent.
        MyApplication.getBus().register(this);
        binding.tvTitle.setText("个人资料");
        binding.rlFinish.setOnClickListener(v -> finish());
        binding.rlUsername.setOnClickListener(v -> edit("username", binding.tvUsername.getText().toString()));
        binding.signatureView.setOnClickListener(v -> edit("sign", binding.tvSignature.getText().toString()));
        // The list dialog reports its choice as a bus event rather than a callback; onEvent
        // handles it.
        binding.genderView.setOnClickListener(v -> new ListDialog(this, new String[]{"男", "女"}).showList(SELECT_GENDER));
        show(UserSession.getInstance().getUserData());
    }

    private void show(UserDataEntity user) {
        ImageLoaderUtils.INSTANCE.loadImage(binding.imgHead, user.getAvatar());
        binding.tvUsername.setText(user.getUsername());
        Integer gender = user.getGender();
        // Null shows nothing, 1 and 2 show male and female, and any other value shows 保密.
        binding.tvGender.setText(gender == null ? "" : gender == 1 ? "男" : gender == 2 ? "女" : "保密");
        binding.tvBirthday.setText(user.getBirthday());
        binding.tvSignature.setText(user.getSign());
        binding.tvPhone.setText(user.getPhone());
    }

    private void edit(String field, String text) {
        InputDialog dialog = new InputDialog(this);
        // The dialog opens on the row's current text, so pressing OK without a change sends that
        // text again.
        dialog.inputView.setText(text);
        dialog.getOkButton().setOnClickListener(v -> {
            dialog.dismiss();
            // The input is trimmed before saving, under the field name given: "username" or
            // "sign".
            save(field, dialog.getInputText().trim());
        });
        dialog.getCancelButton().setOnClickListener(v -> dialog.dismiss());
        dialog.showWithButtons("确定", "取消");
    }

    public void onEvent(ListSelectEvent event) {
        // Selections from other list types are ignored.
        if (event.getType() == SELECT_GENDER) {
            save("gender", event.getPosition());
        }
    }

    private void save(String field, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(field, value);
        ApiClient.getInstance().create(UserAccountService.class).updateUserInfo(params).enqueue(new OnSucCallback<BaseEntity<NewUserInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<NewUserInfoEntity> response) {
                // The rows are redrawn from the session after it takes the response, so they show
                // what the session holds. Only success is handled, so a failed save leaves the
                // rows as they were.
                UserSession.getInstance().updateUserData(response.getData());
                show(UserSession.getInstance().getUserData());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
