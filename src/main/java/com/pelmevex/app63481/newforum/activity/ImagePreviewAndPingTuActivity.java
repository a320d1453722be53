package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import java.util.ArrayList;
import java.util.List;

/**
 * Previews the images of a forum post item and arranges them (pingtu: joined image layouts). The edited
 * list and attach type go back through PingTuDataCallBack when the screen closes.
 */
public class ImagePreviewAndPingTuActivity extends AppCompatActivity {

    /** Extra "position". */
    private int position;
    /** Extra "attach_type". */
    private String attachType;
    private static List<CommonAttachEntity> pendingList;
    private static PingTuDataCallBack pendingCallBack;

    private List<CommonAttachEntity> list = new ArrayList<>();
    private PingTuDataCallBack callBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        attachType = intent.getStringExtra("attach_type");
        if (pendingList != null) {
            list = pendingList;
        }
        callBack = pendingCallBack;
        pendingList = null;
        pendingCallBack = null;
        TextView titleView = new TextView(this);
        titleView.setText((position + 1) + "/" + list.size());
        setContentView(titleView);
    }

    @Override
    public void finish() {
        if (callBack != null) {
            callBack.getData(list, attachType);
            callBack = null;
        }
        super.finish();
    }

    public static void navToActivity(Context context, List<CommonAttachEntity> list, int position, String attachType,
                                     PingTuDataCallBack callBack) {
        pendingList = new ArrayList<>(list);
        pendingCallBack = callBack;
        Intent intent = new Intent(context, ImagePreviewAndPingTuActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("attach_type", attachType);
        context.startActivity(intent);
    }

    /** Receives the images and attach type after previewing. */
    public interface PingTuDataCallBack {
        void getData(List<CommonAttachEntity> list, String type);
    }
}
