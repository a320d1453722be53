/*
 * Lets the user pick a post topic. navToActivity puts the caller's listener in a static slot and
 * starts the screen; onCreate copies it to the instance and loads the topics from PaiService; a
 * tap passes the chosen topic back and finishes. finish clears the static slot, so the listener is
 * held only until the screen closes. The topic entities and the adapter's display names are filled
 * in one loop, so a tapped row's position indexes the entity list.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;

/**
 * Chooses a topic for a post from the server's topic list; the tapped topic goes to the listener
 * given to navToActivity.
 */
public class Pai_Publish_ChooseTopicActivity extends AppCompatActivity {

    /**
     * Hand-off between navToActivity and onCreate, because an Intent cannot carry the listener
     * object; it holds one listener at a time, so a second navToActivity before onCreate replaces
     * the first.
     */
    private static GetDataListener<InfoFlowTopicEntity> pendingListener;

    private GetDataListener<InfoFlowTopicEntity> listener;

    public final List<InfoFlowTopicEntity> topics = new ArrayList<>();
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance keeps its own copy, so a later navToActivity that replaces the static slot
        // does not redirect this screen's result.
        listener = pendingListener;
        setTitle("选择话题");
        listView = new ListView(this);
        ArrayAdapter<String> names = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(names);
        // The click position indexes topics, which lines up with the adapter rows because both are
        // appended in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> chooseTopic(topics.get(position)));
        setContentView(listView);
        // Topics arrive asynchronously; until then the list is empty and no row can be tapped.
        loadTopics(list -> {
            topics.addAll(list);
            for (InfoFlowTopicEntity topic : topics) {
                names.add("#" + topic.getName() + "#");
            }
        });
    }

    /** The topics, newest first, for the listener; nothing when the server refuses. */
    public static void loadTopics(GetDataListener<List<InfoFlowTopicEntity>> listener) {
        // Only a successful response reaches the listener; other return codes, failures and
        // completion are ignored, so on those outcomes the listener is never called.
        ApiClient.getInstance().create(PaiService.class).getTopics(1).enqueue(new ApiCallback<BaseEntity<List<InfoFlowTopicEntity>>>() {
            @Override
            public void onSuc(BaseEntity<List<InfoFlowTopicEntity>> response) {
                listener.getData(response.getData());
            }

            @Override
            public void onOtherRet(BaseEntity<List<InfoFlowTopicEntity>> response, int ret) {
            }

            @Override
            public void onFail(Call<BaseEntity<List<InfoFlowTopicEntity>>> call, Throwable t, int httpCode) {
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /** Hands the chosen topic to the caller and closes. */
    public void chooseTopic(InfoFlowTopicEntity topic) {
        // Without a listener (screen opened without navToActivity), the tap still closes the
        // screen.
        if (listener != null) {
            listener.getData(topic);
        }
        finish();
    }

    @Override
    public void finish() {
        // Cleared on every call to finish, so the static field stops referring to the caller's
        // listener once the screen closes.
        pendingListener = null;
        super.finish();
    }

    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> listener) {
        // Must be set before startActivity so that onCreate finds it.
        pendingListener = listener;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }
}
