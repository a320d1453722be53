package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Publishes a forum thread. Extras: fid, fname, ftheme, f_is_sort, type_id, beforeselectlist
 * (the chosen media), edit_draft_forum and edit_draft_database_id (reopening a draft).
 */
public class ForumPublishActivity extends AppCompatActivity {

    /** Extra "fid". */
    private String fid;
    /** Extra "fname". */
    private String fname;
    /** Extra "ftheme". */
    private Object ftheme;
    /** Extra "f_is_sort". */
    private Object fIsSort;
    /** Extra "type_id". */
    private Object typeId;
    /** Extra "beforeselectlist". */
    private Object beforeSelectList;
    /** Extra "edit_draft_forum". */
    private boolean editDraftForum;
    /** Extra "edit_draft_database_id". */
    private Object editDraftDatabaseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        fid = intent.getStringExtra("fid");
        fname = intent.getStringExtra("fname");
        ftheme = extras != null ? extras.get("ftheme") : null;
        fIsSort = extras != null ? extras.get("f_is_sort") : null;
        typeId = extras != null ? extras.get("type_id") : null;
        beforeSelectList = extras != null ? extras.get("beforeselectlist") : null;
        editDraftForum = intent.getBooleanExtra("edit_draft_forum", false);
        editDraftDatabaseId = extras != null ? extras.get("edit_draft_database_id") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Post to " + (fname != null ? fname : "forum " + fid));
        setContentView(titleView);
    }
}
