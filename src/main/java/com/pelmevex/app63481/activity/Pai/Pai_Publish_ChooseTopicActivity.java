package com.pelmevex.app63481.activity.Pai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;

/**
 * Chooses a topic for a post; the chosen topic goes to the listener given to navToActivity.
 */
public class Pai_Publish_ChooseTopicActivity extends AppCompatActivity {

    private static GetDataListener<InfoFlowTopicEntity> pendingListener;

    private GetDataListener<InfoFlowTopicEntity> listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = pendingListener;
        pendingListener = null;
        TextView titleView = new TextView(this);
        titleView.setText("Choose topic");
        setContentView(titleView);
    }

    /** Hands the chosen topic to the caller and closes. */
    public void chooseTopic(InfoFlowTopicEntity topic) {
        if (listener != null) {
            listener.getData(topic);
        }
        finish();
    }

    public static void navToActivity(Context context, GetDataListener<InfoFlowTopicEntity> listener) {
        pendingListener = listener;
        context.startActivity(new Intent(context, Pai_Publish_ChooseTopicActivity.class));
    }
}
