package com.pelmevex.app63481.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.adapter.TappableRowAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.List;

import api.TribeService;
import callback.OnSucCallback;
import network.ApiClient;

/**
 * Members of a circle (the member row of the tribe page; extra tribe_id), page after page; a tap
 * opens the member's home page.
 */
public class CircleMemberActivity extends AppCompatActivity {

    public TappableRowAdapter<UserDataEntity> adapter;
    private int tribeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tribeId = getIntent().getIntExtra("tribe_id", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("成员");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TappableRowAdapter<>(this, user -> startActivity(new Intent(this, PersonHomeActivity.class)
                .putExtra("uid", "" + user.getUser_id())));
        recyclerView.setAdapter(adapter);
        root.addView(titleView);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        load(1);
    }

    private void load(int page) {
        ApiClient.getInstance().create(TribeService.class).getTribeMembers(tribeId, page)
                .enqueue(new OnSucCallback<BaseEntity<List<UserDataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<UserDataEntity>> response) {
                        adapter.addData(response.getData());
                        if (response.getData().size() == 20) {
                            load(page + 1);
                        }
                    }
                });
    }
}
