/*
 * Lists topics in a pull-refresh list under the binding's toolbar, loading them through
 * Pai_Publish_ChooseTopicActivity.loadTopics. load runs once in onCreate and again on every load
 * request from the list. Each answer replaces the rows and ends the refresh.
 */
package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.databinding.FragmentPaiNewtopicBinding;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.List;


/**
 * The newest pai topics (router target): FragmentPaiNewtopicBinding's toolbar and a row a topic (name, post count).
 */
public class PaiNewTopicActivity extends AppCompatActivity {

    public FragmentPaiNewtopicBinding binding;
    public TopicAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentPaiNewtopicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tv_title.setText("最新话题");
        binding.pai_newtopic_imb_back.setOnClickListener(v -> finish());
        adapter = new TopicAdapter();
        binding.recyclerView.getRecycleView().setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.getRecycleView().setAdapter(adapter);
        // The page number is ignored, so each request fetches the same topics and replaces the
        // rows rather than appending a page.
        binding.recyclerView.setOnLoadListener(page -> load());
        load();
    }

    private void load() {
        Pai_Publish_ChooseTopicActivity.loadTopics(topics -> {
            adapter.show(topics);
            binding.recyclerView.finishRefresh();
        });
    }

    /** A row a topic. */
    public class TopicAdapter extends TextRowAdapter<InfoFlowTopicEntity> {
        TopicAdapter() {
            super(PaiNewTopicActivity.this);
        }

        /**
         * A null or empty list goes straight to replaceData; the rows shown are exactly the last
         * answer.
         */
        void show(List<InfoFlowTopicEntity> topics) {
            replaceData(topics);
        }
    }
}
