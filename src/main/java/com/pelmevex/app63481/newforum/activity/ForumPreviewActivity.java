package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;

/**
 * Preview of a post being written: its title, summary and the text of each item, as readers
 * will see them. The post is passed as the extra "data".
 */
public class ForumPreviewActivity extends AppCompatActivity {

    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PublishForumPageData data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        if (data != null) {
            addText(content, data.title, 20);
            addText(content, data.summary, 14);
            if (data.items_data != null) {
                for (ForumItemEntity item : data.items_data) {
                    addText(content, TextUtils.isEmpty(item.contentWithOutHtml) ? item.content : item.contentWithOutHtml, 16);
                }
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    private void addText(LinearLayout content, String text, int sizeSp) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        content.addView(view);
    }
}
