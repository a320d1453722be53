package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.entity.common.CommonAttachEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks the cover of a post among its attachments. The chosen attachment goes back to the
 * listener as a JSON array of attachments, with show type 1 (one cover picture); "不设封面"
 * returns no attachments and show type 0.
 */
public class SetCoverActivity extends AppCompatActivity {

    /** Told the chosen cover attachments (JSON) and the show type. */
    public interface OnCoverSetListener {
        void onCoverSet(String coverAttaches, int showType);
    }

    /** Set by navToActivity before the screen starts; it stays set after finish. */
    private static List<CommonAttachEntity> attaches = new ArrayList<>();
    private static String title;
    private static OnCoverSetListener listener;

    public static void navToActivity(Context context, List<CommonAttachEntity> attaches, String title,
                                     OnCoverSetListener listener) {
        SetCoverActivity.attaches = attaches;
        SetCoverActivity.title = title;
        SetCoverActivity.listener = listener;
        context.startActivity(new Intent(context, SetCoverActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        content.addView(titleView);
        content.addView(row("不设封面", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(Collections.<CommonAttachEntity>emptyList(), 0);
            }
        }, pad));
        for (int i = 0; i < attaches.size(); i++) {
            final CommonAttachEntity attach = attaches.get(i);
            content.addView(row("图片 " + (i + 1), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    choose(Collections.singletonList(attach), 1);
                }
            }, pad));
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    private View row(String text, View.OnClickListener onClick, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(0, pad, 0, pad);
        view.setOnClickListener(onClick);
        return view;
    }

    private void choose(List<CommonAttachEntity> cover, int showType) {
        if (listener != null) {
            listener.onCoverSet(JSON.toJSONString(cover), showType);
        }
        finish();
    }
}
