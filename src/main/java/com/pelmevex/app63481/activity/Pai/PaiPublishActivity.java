/*
 * Builds a pai post from the intent's extras and sends it. onCreate fills mediaList in a fixed
 * order: chosen media, the video at path, the remote files, then a saved draft's images and video.
 * The draft's text, when loaded, replaces the content extra before it reaches the editor. publish
 * writes a new Pai_PublishEntity with one image row per picture, deletes the draft that was
 * loaded, hands a copy of mediaList to a PaiPublishTask and closes the screen.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.activeandroid.query.Select;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.databinding.ItemPhotosBinding;
import com.pelmevex.app63481.entity.PaiNetFileEntity;
import com.pelmevex.app63481.entity.pai.PaiPublishTask;
import com.pelmevex.app63481.entity.pai.Pai_PublishEntity;
import com.pelmevex.app63481.entity.pai.VideoEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;
import session.UserSession;

/**
 * Publishes a pai (short post). Extras: content, long_click_publish_text, need_start_photo_select_activity,
 * BEFORESELECTLIST (chosen media), NETFILEDATA (remote files), path, width, height, video_id, origin_path, orientation,
 * is_video_saved, publish_item_sending_index, edit_draft_pai, edit_draft_database_id.
 * The text, the media grid (mediaList) and a topic make the post; publishing saves it as a draft and
 * sends it as a PaiPublishTask.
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

    /** The pictures and the video of the post, in grid order; fill it and call mediaAdapter.notifyDataSetChanged(). */
    public final List<FileEntity> mediaList = new ArrayList<>();
    public MediaAdapter mediaAdapter;
    public EditText contentEdit;
    public TextView topicText;
    /** The chosen topic, null for none. */
    public InfoFlowTopicEntity topic;
    /** The task of the last publish. */
    public PaiPublishTask task;
    /** The saved draft being edited, replaced once the post is published. */
    private Pai_PublishEntity loadedDraft;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        content = intent.getStringExtra("content");
        longClickPublishText = intent.getBooleanExtra("long_click_publish_text", false);
        // Unlike the other flags, this one defaults to true when the extra is absent.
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

        setContentView(R.layout.activity_pai_publish);
        contentEdit = findViewById(R.id.et_pai_publish_content);
        topicText = findViewById(R.id.tv_pai_publish_topic);
        RecyclerView grid = findViewById(R.id.rv_pai_publish_media);
        // Three media cells per row.
        grid.setLayoutManager(new GridLayoutManager(this, 3));
        mediaAdapter = new MediaAdapter();
        grid.setAdapter(mediaAdapter);

        // The cast is unchecked, so the elements are only checked as FileEntity when they are
        // used.
        if (beforeSelectList instanceof List) {
            mediaList.addAll((List<FileEntity>) beforeSelectList);
        }
        // A non-empty path adds one video cell sized by the width and height extras, 0 when they
        // are absent.
        if (!TextUtils.isEmpty(path)) {
            mediaList.add(video(path, width, height));
        }
        if (netFileData instanceof PaiNetFileEntity) {
            addNetFiles((PaiNetFileEntity) netFileData);
        }
        // The draft is read after the other sources, so its files follow them in the grid.
        if (editDraftPai && editDraftDatabaseId != null) {
            // The id is parsed from its string form, so a Long or a numeric String extra both
            // work; a non-numeric value throws NumberFormatException.
            loadDraft(Long.parseLong(editDraftDatabaseId.toString()));
        }
        // content may have been replaced by loadDraft above; the cursor goes to the end of the
        // text.
        if (content != null) {
            contentEdit.setText(content);
            contentEdit.setSelection(content.length());
        }
        // A single full refresh after every source has been added.
        mediaAdapter.notifyDataSetChanged();

        // Choosing again replaces the topic; the label shows it as #name#.
        topicText.setOnClickListener(v -> Pai_Publish_ChooseTopicActivity.navToActivity(this, chosen -> {
            topic = chosen;
            topicText.setText("#" + chosen.getName() + "#");
        }));
        findViewById(R.id.btn_pai_publish).setOnClickListener(v -> publish());
    }

    /**
     * Type 1 marks a video cell: publish treats any type other than 0 as video, and the grid shows
     * the play icon for it.
     */
    private static FileEntity video(String path, int width, int height) {
        FileEntity file = new FileEntity();
        file.setPath(path);
        file.setType(1);
        file.setWidth(width);
        file.setHeight(height);
        return file;
    }

    /** The link's files are on the server already: each goes into the grid by its url. */
    private void addNetFiles(PaiNetFileEntity net) {
        if (net.files != null) {
            for (String url : net.files) {
                FileEntity file = new FileEntity();
                file.setPath(url);
                file.setUrlKey(url);
                mediaList.add(file);
            }
        }
        if (!TextUtils.isEmpty(net.video)) {
            mediaList.add(video(net.video, 0, 0));
        }
    }

    /** Puts a saved draft's text and media back into the form. */
    private void loadDraft(long id) {
        // Looks up the draft by primary key; with no row the form is left unchanged and
        // loadedDraft stays null.
        List<Pai_PublishEntity> found = new Select().from(Pai_PublishEntity.class).where("Id = ?", id).execute();
        if (found.isEmpty()) {
            return;
        }
        Pai_PublishEntity draft = found.get(0);
        content = draft.getContent();
        for (Pai_PublishEntity.ImagePathEntity image : draft.imagePaths()) {
            FileEntity file = new FileEntity();
            file.setPath(image.getPath());
            mediaList.add(file);
        }
        if (draft.getVideo() != null) {
            // The draft keeps the video size as strings; parse turns them back into numbers.
            mediaList.add(video(draft.getVideo().getUrl(), parse(draft.getVideo().getWidth()), parse(draft.getVideo().getHeight())));
        }
        // Kept so publish can delete this draft once the new one is saved.
        loadedDraft = draft;
    }

    /**
     * Empty or null gives 0, "720" gives 720; any other non-number throws NumberFormatException.
     */
    private static int parse(String number) {
        return TextUtils.isEmpty(number) ? 0 : Integer.parseInt(number);
    }

    /** Saves the post as a draft and sends it in the background; an empty post is refused. */
    public void publish() {
        // Text is trimmed, so whitespace alone counts as empty; the post is refused only when
        // there is also no media.
        String text = contentEdit.getText().toString().trim();
        if (text.isEmpty() && mediaList.isEmpty()) {
            Toast.makeText(this, "说点什么吧", Toast.LENGTH_SHORT).show();
            return;
        }
        Pai_PublishEntity draft = new Pai_PublishEntity();
        draft.setUid(String.valueOf(UserSession.getInstance().getUid()));
        draft.setContent(text);
        draft.setState(PaiPublishTask.DRAFT_SENDING);
        // Each non-image file overwrites the draft's video, so with two videos in the grid only
        // the last is stored.
        for (FileEntity file : mediaList) {
            if (file.getType() != 0) {
                VideoEntity video = new VideoEntity();
                video.setUrl(file.getPath());
                video.setWidth(String.valueOf(file.getWidth()));
                video.setHeight(String.valueOf(file.getHeight()));
                draft.setVideo(video);
            }
        }
        // The draft is saved before its images so draft.getId() exists for their publish id.
        draft.save();
        for (FileEntity file : mediaList) {
            if (file.getType() == 0) {
                Pai_PublishEntity.ImagePathEntity image = new Pai_PublishEntity.ImagePathEntity();
                image.setPublishId(draft.getId());
                image.setPath(file.getPath());
                image.save();
            }
        }
        // The old draft goes only after the new one is written, its image rows first so none are
        // left pointing at a deleted draft.
        if (loadedDraft != null) {
            for (Pai_PublishEntity.ImagePathEntity image : loadedDraft.imagePaths()) {
                image.delete();
            }
            loadedDraft.delete();
            loadedDraft = null;
        }
        PaiPublishPageData data = new PaiPublishPageData();
        // A copy, so the task's list is separate from the grid's list.
        data.fileEntityList = new ArrayList<>(mediaList);
        task = new PaiPublishTask(data);
        // The topic id is 0 when no topic was chosen.
        task.start(text, topic == null ? 0 : topic.getId(), draft);
        Toast.makeText(this, "正在发布", Toast.LENGTH_SHORT).show();
        // The screen closes right after the task starts, without waiting for its result.
        finish();
    }

    /** The media grid: one ItemPhotosBinding cell a file; the delete mark takes it out. */
    public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final ItemPhotosBinding binding;

            Holder(ItemPhotosBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemPhotosBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            FileEntity file = mediaList.get(position);
            ImageLoader.INSTANCE.loadImage(holder.binding.sdvPhoto, file.getPath());
            // Only non-image cells show the play icon; the cover, rejected and progress overlays
            // are always hidden here.
            holder.binding.imvPlay.setVisibility(file.getType() == 0 ? View.GONE : View.VISIBLE);
            holder.binding.tvFengmian.setVisibility(View.GONE);
            holder.binding.ivNoPass.setVisibility(View.GONE);
            holder.binding.pgbHolder.setVisibility(View.GONE);
            holder.binding.ivDelete.setOnClickListener(v -> {
                // The position is read at click time rather than bind time, so after earlier
                // removals the right file is still taken out; a holder with no adapter position
                // ignores the click.
                int at = holder.getBindingAdapterPosition();
                if (at != RecyclerView.NO_POSITION) {
                    mediaList.remove(at);
                    notifyItemRemoved(at);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }
    }
}
