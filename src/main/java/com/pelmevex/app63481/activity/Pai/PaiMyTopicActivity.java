package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("参与的话题");
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TappableRowAdapter<>(this, topic -> startActivity(new Intent(this, PaiTagActivity.class)
                .putExtra("tag_id", topic.getId() + "")));
        recyclerView.setAdapter(adapter);
        root.addView(titleView);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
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
