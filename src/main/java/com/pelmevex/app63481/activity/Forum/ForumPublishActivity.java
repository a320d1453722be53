/*
 * Reads the intent extras into fields, then fills pageData: fid and fname default to empty, typeId
 * and sortId are taken only from Integer extras, and a single NewAddImgTextEntity block is seeded
 * with any preselected media. The form is built in code. The picture picker adds to that block up
 * to nine in total, and the checkbox sets the anonymous flag. On publish, the title and text are
 * copied into pageData, a blank title is rejected, and OldPublishForumTask runs with the button
 * disabled until it reports back.
 */
package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.entity.forum.OldPublishForumTask;
import com.pelmevex.app63481.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app63481.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.business.photo.PictureSelector;

import java.util.List;

/**
 * Publishes a forum thread (the old publisher, publish mode 0): a title, one text block with its
 * pictures and the anonymous switch make an OldPublishForumPageData, which "发布" sends as an
 * OldPublishForumTask. Extras: fid, fname, ftheme, f_is_sort (the type's sortid), type_id, beforeselectlist (the chosen
 * media), edit_draft_forum and edit_draft_database_id (reopening a draft).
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

    public final OldPublishForumPageData pageData = new OldPublishForumPageData();
    public EditText titleInput;
    public EditText contentInput;
    public Button publishButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        fid = intent.getStringExtra("fid");
        fname = intent.getStringExtra("fname");
        // Bundle.get returns a raw Object, so any type is accepted here; the instanceof checks
        // below decide whether each value is used.
        ftheme = extras != null ? extras.get("ftheme") : null;
        fIsSort = extras != null ? extras.get("f_is_sort") : null;
        typeId = extras != null ? extras.get("type_id") : null;
        beforeSelectList = extras != null ? extras.get("beforeselectlist") : null;
        editDraftForum = intent.getBooleanExtra("edit_draft_forum", false);
        editDraftDatabaseId = extras != null ? extras.get("edit_draft_database_id") : null;
        pageData.fid = fid == null ? "" : fid;
        pageData.fname = fname == null ? "" : fname;
        // Only a boxed Integer counts. A type_id sent as the String "5" or as a Long becomes 0.
        pageData.typeId = typeId instanceof Integer ? (Integer) typeId : 0;
        pageData.sortId = fIsSort instanceof Integer ? (Integer) fIsSort : 0;
        NewAddImgTextEntity block = new NewAddImgTextEntity();
        // The list elements are not type-checked when added; they go into the block's image paths
        // as they are.
        if (beforeSelectList instanceof List) {
            block.getImagePath().addAll((List) beforeSelectList);
        }
        // This block is the only entry in mAddList, and publish writes the typed text into it.
        pageData.mAddList.add(block);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        // Without fname the heading falls back to "版块" followed by fid, which reads "null" if fid
        // was also absent.
        titleView.setText("发帖到" + (fname != null ? fname : "版块" + fid));
        content.addView(titleView);
        titleInput = new EditText(this);
        titleInput.setHint("标题");
        content.addView(titleInput);
        contentInput = new EditText(this);
        contentInput.setHint("内容");
        content.addView(contentInput);
        TextView pictures = new TextView(this);
        pictures.setText(block.getImagePath().isEmpty() ? "添加图片"
                : "添加图片（已选" + block.getImagePath().size() + "张）");
        pictures.setOnClickListener(v -> PictureSelector.create().selectType(0)
                .maxSelectNum(9 - block.getImagePath().size()).forResult(list -> {
                    block.getImagePath().addAll(list);
                    pictures.setText("添加图片（已选" + block.getImagePath().size() + "张）");
                }));
        content.addView(pictures);
        CheckBox anonymous = new CheckBox(this);
        anonymous.setText("匿名发布");
        // The flag is stored as 1 or 0 in pageData at the moment the box changes, not read at
        // publish time.
        anonymous.setOnCheckedChangeListener((v, checked) -> pageData.anonymous = checked ? 1 : 0);
        content.addView(anonymous);
        publishButton = new Button(this);
        publishButton.setText("发布");
        publishButton.setOnClickListener(v -> publish(block));
        content.addView(publishButton);
        setContentView(content);
    }

    private void publish(NewAddImgTextEntity block) {
        // The title is trimmed, so a title of only spaces counts as empty; the body text is kept
        // untrimmed.
        pageData.publishTitle = titleInput.getText().toString().trim();
        block.setInputContent(contentInput.getText().toString());
        if (TextUtils.isEmpty(pageData.publishTitle)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button stops a second tap from starting another task while this one runs.
        publishButton.setEnabled(false);
        OldPublishForumTask task = new OldPublishForumTask(pageData);
        task.start(result -> {
            // A null result counts as failure and re-enables the button for a retry; any non-null
            // result closes the screen.
            if (result == null) {
                publishButton.setEnabled(true);
            } else {
                finish();
            }
        });
    }
}
