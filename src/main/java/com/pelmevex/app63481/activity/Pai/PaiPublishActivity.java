package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Publishes a pai (short post). Extras: content, long_click_publish_text, need_start_photo_select_activity,
 * BEFORESELECTLIST (chosen media), NETFILEDATA (remote files), path, width, height, video_id, origin_path, orientation,
 * is_video_saved, publish_item_sending_index, edit_draft_pai, edit_draft_database_id.
 */
public class PaiPublishActivity extends AppCompatActivity {

    /** Extra "content". */
    private String content;
    /** Extra "long_click_publish_text". */
    private boolean longClickPublishText;
    /** Extra "need_start_photo_select_activity". */
    private boolean needStartPhotoSelectActivity;
    /** Extra "BEFORESELECTLIST". */
    private Object beforeSelectList;
    /** Extra "NETFILEDATA". */
    private Object netFileData;
    /** Extra "path". */
    private String path;
    /** Extra "width". */
    private int width;
    /** Extra "height". */
    private int height;
    /** Extra "video_id". */
    private Object videoId;
    /** Extra "origin_path". */
    private String originPath;
    /** Extra "orientation". */
    private int orientation;
    /** Extra "is_video_saved". */
    private boolean isVideoSaved;
    /** Extra "publish_item_sending_index". */
    private int publishItemSendingIndex;
    /** Extra "edit_draft_pai". */
    private boolean editDraftPai;
    /** Extra "edit_draft_database_id". */
    private Object editDraftDatabaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        content = intent.getStringExtra("content");
        longClickPublishText = intent.getBooleanExtra("long_click_publish_text", false);
        needStartPhotoSelectActivity = intent.getBooleanExtra("need_start_photo_select_activity", true);
        beforeSelectList = extras != null ? extras.get("BEFORESELECTLIST") : null;
        netFileData = extras != null ? extras.get("NETFILEDATA") : null;
        path = intent.getStringExtra("path");
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        videoId = extras != null ? extras.get("video_id") : null;
        originPath = intent.getStringExtra("origin_path");
        orientation = intent.getIntExtra("orientation", 0);
        isVideoSaved = intent.getBooleanExtra("is_video_saved", false);
        publishItemSendingIndex = intent.getIntExtra("publish_item_sending_index", 0);
        editDraftPai = intent.getBooleanExtra("edit_draft_pai", false);
        editDraftDatabaseId = extras != null ? extras.get("edit_draft_database_id") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Publish");
        setContentView(titleView);
    }
}
