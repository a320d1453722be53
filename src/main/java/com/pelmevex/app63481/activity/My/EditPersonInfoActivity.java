package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.databinding.ActivityEditPersonInfoBinding;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.pelmevex.app63481.wedgit.ListDialog;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import callback.OnSucCallback;
import event.ListSelectEvent;
import network.ApiClient;
import session.UserSession;

/**
 * Edits the user's dating profile; extra type selects the section (2, 3). The rows show the
 * user's jiaoyou info; a row with choices opens a ListDialog whose pick (a ListSelectEvent of the
 * row's type, or of its slot from an OptionsDialog) shows in the row, and the nickname row opens
 * EditDatingNameActivity, whose save comes back as type 23. No server call saves the picks.
 */
public class EditPersonInfoActivity extends AppCompatActivity {

    /** The ListSelectEvent type of a saved dating nickname (SaveNameCallback). */
    public static final int SELECT_NICKNAME = 23;
    public static final int SELECT_STATURE = 31, SELECT_WEIGHT = 32, SELECT_EDUCATION = 33, SELECT_INCOME = 34,
            SELECT_FEELING = 35, SELECT_CAR = 36, SELECT_SETTLEMENTS = 37;

    /** Extra "type". */
    private int type;
    public ActivityEditPersonInfoBinding binding;
    /** The row that shows the pick of each select type. */
    private final Map<Integer, TextView> rows = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        binding = ActivityEditPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyApplication.getBus().register(this);
        binding.tvTitle.setText("编辑资料");
        binding.rlFinish.setOnClickListener(v -> finish());
        binding.rlNick.setOnClickListener(v -> startActivity(new Intent(this, EditDatingNameActivity.class)
                .putExtra("name", binding.tvName.getText().toString())));
        rows.put(SELECT_NICKNAME, binding.tvName);
        choices(SELECT_STATURE, binding.rlStature, binding.tvStature, "150", "160", "170", "180", "190");
        choices(SELECT_WEIGHT, binding.rlWeight, binding.tvWeight, "40", "50", "60", "70", "80", "90");
        choices(SELECT_EDUCATION, binding.rlEducation, binding.tvEducation, "高中", "大专", "本科", "硕士", "博士");
        choices(SELECT_INCOME, binding.rlIncome, binding.tvIncome, "5千以下", "5千-1万", "1万-2万", "2万以上");
        choices(SELECT_FEELING, binding.rlFeeling, binding.tvFeeling, "单身", "恋爱中", "已婚");
        choices(SELECT_CAR, binding.rlCar, binding.tvCar, "已购车", "未购车");
        choices(SELECT_SETTLEMENTS, binding.rlSettlements, binding.tvSettlements, "已购房", "租房", "与父母同住");
        ApiClient.getInstance().create(UserService.class).userJiaoyouInfo(UserSession.getInstance().getUid())
                .enqueue(new OnSucCallback<BaseEntity<MakeFriendsData>>() {
                    @Override
                    public void onSuc(BaseEntity<MakeFriendsData> response) {
                        show(response.getData());
                    }
                });
    }

    private void choices(int selectType, android.view.View row, TextView text, String... items) {
        rows.put(selectType, text);
        row.setOnClickListener(v -> new ListDialog(this, items).showList(selectType));
    }

    private void show(MakeFriendsData data) {
        MakeFriendsData.UserInfo info = data.getList();
        binding.tvName.setText(UserSession.getInstance().getUserName());
        binding.tvDeclaration.setText(data.getDeclaration());
        if (info != null) {
            binding.tvGender.setText(info.getGender());
            binding.tvStature.setText(info.getHeight());
            binding.tvWeight.setText(info.getWeight());
            binding.tvEducation.setText(info.getEducation());
            binding.tvIncome.setText(info.getIncome());
            binding.tvFeeling.setText(info.getMarital_status());
            binding.tvCar.setText(info.getCar());
            binding.tvSettlements.setText(info.getHouse());
            binding.tvProfession.setText(info.getJob());
            binding.tvConstellation.setText(info.getConstellation());
        }
    }

    public void onEvent(ListSelectEvent event) {
        // a ListDialog names its type, an OptionsDialog the slot it was shown at
        int key = event.getType() != 0 ? event.getType() : event.getPosition();
        TextView row = rows.get(key);
        if (row == null) {
            return;
        }
        if (key == SELECT_NICKNAME) {
            row.setText(event.getBasicInfoEntity().getNickname());
        } else {
            row.setText(event.getContent() != null ? event.getContent() : event.getName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
