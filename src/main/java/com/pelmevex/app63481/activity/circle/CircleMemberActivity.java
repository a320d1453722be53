/*
 * Builds its screen entirely through TappableRowAdapter.showAsScreen, then fetches member pages
 * from the tribe service one after another. Each page is appended to the adapter, and the next is
 * requested while the previous one came back full.
 */
package com.pelmevex.app63481.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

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
        // A missing extra gives tribe id 0, which is still sent to the service.
        tribeId = getIntent().getIntExtra("tribe_id", 0);
        adapter = new TappableRowAdapter<>(this, user -> startActivity(new Intent(this, PersonHomeActivity.class)
                .putExtra("uid", "" + user.getUser_id())));
        adapter.showAsScreen(this, "成员");
        load(1);
    }

    private void load(int page) {
        ApiClient.getInstance().create(TribeService.class).getTribeMembers(tribeId, page)
                .enqueue(new OnSucCallback<BaseEntity<List<UserDataEntity>>>() {
                    @Override
                    public void onSuc(BaseEntity<List<UserDataEntity>> response) {
                        adapter.addData(response.getData());
                        // A page of exactly 20 members counts as full and starts the next request;
                        // a shorter page ends the chain. For example, 45 members take pages 1 to
                        // 3, the last holding 5.
                        if (response.getData().size() == 20) {
                            load(page + 1);
                        }
                    }
                });
    }
}
