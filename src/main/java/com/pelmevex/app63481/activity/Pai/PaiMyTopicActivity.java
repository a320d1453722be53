package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.activity.adapter.TappableRowAdapter;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;

import callback.OnSucCallback;
import network.ApiClient;

/**
 * Topics of a user; extra uid (Integer, may be null): a row a topic the user posted in (name, the
 * user's post count); a tap opens the topic's page (PaiTagActivity, as the home topic header does).
 */
public class PaiMyTopicActivity extends AppCompatActivity {

    /** Extra "uid". */
    private Object uid;
    public TappableRowAdapter<InfoFlowTopicEntity> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        uid = extras != null ? extras.get("uid") : null;
        adapter = new TappableRowAdapter<>(this, topic -> startActivity(new Intent(this, PaiTagActivity.class)
                .putExtra("tag_id", topic.getId() + "")));
        adapter.showAsScreen(this, "参与的话题");
        if (uid instanceof Integer) {
            ApiClient.getInstance().create(PaiService.class).getMyTopics((Integer) uid)
                    .enqueue(new OnSucCallback<BaseEntity<List<InfoFlowTopicEntity>>>() {
                        @Override
                        public void onSuc(BaseEntity<List<InfoFlowTopicEntity>> response) {
                            adapter.addData(response.getData());
                        }
                    });
        }
    }
}
