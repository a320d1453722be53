/*
 * Builds the preview in code, with no layout file: a padded vertical column inside a ScrollView,
 * with the publish button first and then the post's texts and pictures in order. The button starts
 * a ForumPublishTask on the post read from the intent, and the task's result decides whether the
 * button comes back or the screens close.
 */
package com.pelmevex.app63481.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.util.ShareRedPacketHint;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.wangjing.utilslibrary.ActivityUtils;

import image.ImageLoader;
import upload.ForumPublishTask;

/**
 * Preview of a post being written: its title, summary and the text and pictures of each item, as
 * readers will see them. The post is passed as the extra "data". It is the editor's last step:
 * "发布" publishes it as a ForumPublishTask; once published, the preview and the editor close and
 * the share red packet hint may show.
 */
public class ForumPreviewActivity extends AppCompatActivity {

    public Button publishButton;

    public static void navToActivity(Context context, PublishForumPageData data) {
        Intent intent = new Intent(context, ForumPreviewActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the extra is absent, and then only the button is shown.
        PublishForumPageData data = (PublishForumPageData) getIntent().getSerializableExtra("data");
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp in pixels. At density 3 it is 48 px, so each picture is 12 × 48 = 576 px
        // square.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        publishButton = new Button(this);
        publishButton.setText("发布");
        // The lambda captures data, so a tap sends the post this screen was opened with.
        publishButton.setOnClickListener(v -> publish(data));
        content.addView(publishButton);
        if (data != null) {
            addText(content, data.title, 20);
            addText(content, data.summary, 14);
            if (data.items_data != null) {
                for (ForumItemEntity item : data.items_data) {
                    // The plain text is preferred, and the raw content is shown only when the
                    // plain text is empty or null.
                    addText(content, TextUtils.isEmpty(item.contentWithOutHtml) ? item.content : item.contentWithOutHtml, 16);
                    for (int i = 0; item.attaches != null && i < item.attaches.size(); i++) {
                        ImageView image = new ImageView(this);
                        ImageLoader.INSTANCE.loadImage(image, item.attaches.get(i).getUrl());
                        content.addView(image, new LinearLayout.LayoutParams(pad * 12, pad * 12));
                    }
                }
            }
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);
    }

    private void publish(PublishForumPageData data) {
        // Disabled first, so a second tap cannot start another task while one runs.
        publishButton.setEnabled(false);
        ForumPublishTask task = new ForumPublishTask(data);
        task.start(result -> {
            // A null result enables the button again so it can be tapped once more. Any other
            // result leaves it disabled while both editor screens and this one close.
            publishButton.setEnabled(result == null);
            if (result != null) {
                ActivityUtils.finishActivity(NewForumPublishActivity.class);
                ActivityUtils.finishActivity(NewForumPublish2Activity.class);
                finish();
                ShareRedPacketHint.showShareRedPacketHint();
            }
        });
    }

    private void addText(LinearLayout content, String text, int sizeSp) {
        // Empty or null text adds nothing, so a post without a summary leaves no blank row.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        content.addView(view);
    }
}
