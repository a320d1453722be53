/*
 * Builds the picker screen in code and fills mediaList from the MediaStore before the grid adapter
 * is attached. The chosen files are kept in the shared PictureSelector singleton's
 * selectedFileList, not in this activity. The adapter reads that list on each bind to draw a
 * selection number, and toggle changes it and then refreshes the grid and the counter button. done
 * reads the same list, together with the selector's needCrop flag, to decide where the selection
 * goes next.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * Photo picker: lists the device's pictures (and videos, by select_type) from the MediaStore in a
 * grid. A tap marks a file, up to max_count (single_choice hands the one file back at once);
 * "完成" hands the selection back through {@link PictureSelector#completeSelection()}, or goes on
 * through {@link NewEditPicListActivity} when the request asks for a crop; a single chosen video
 * goes on through {@link NewEditVideoActivity}. With the full camera (camera_type -1) "拍摄" opens
 * {@link NewCameraActivity}.
 */
public class NewPhotoActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate: pictures first, then videos, each block newest first. Adapter
     * positions index straight into it.
     */
    public final List<FileEntity> mediaList = new ArrayList<>();
    /**
     * updateDoneButton dereferences this, so onCreate creates it before the first label update.
     */
    public Button doneButton;
    public RecyclerView recyclerView;
    /**
     * Upper bound on marked files, 9 when the extra is absent. It is checked only when adding in
     * multi-choice mode, so single choice never hits it.
     */
    private int maxCount;
    /**
     * When true, a tap on an unmarked file replaces the whole selection with that file and calls
     * done at once.
     */
    private boolean singleChoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_count", 9);
        singleChoice = getIntent().getBooleanExtra("single_choice", false);
        // select_type 0 loads pictures only and 1 loads videos only. Any other value, including
        // the default -1, loads both, with pictures first.
        int selectType = getIntent().getIntExtra("select_type", -1);
        if (selectType != 1) {
            loadMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
        }
        if (selectType != 0) {
            loadMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 2);
        }
        // The layout is a top bar (cancel, optional camera, done) over the grid, which takes the
        // remaining height.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(this);
        cancel.setText("取消");
        cancel.setPadding(32, 24, 32, 24);
        cancel.setOnClickListener(v -> finish());
        // Zero width with weight 1 lets the cancel label take the spare bar width, pushing the
        // camera and done buttons to the right end.
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The camera entry needs all three conditions: neither boolean extra set to false, and
        // camera_type exactly -1. camera_type defaults to 0 here, so a caller must pass -1
        // explicitly.
        if (getIntent().getBooleanExtra("show_take_photo", true) && getIntent().getBooleanExtra("allow_camera", true)
                && getIntent().getIntExtra("camera_type", 0) == -1) {
            TextView camera = new TextView(this);
            camera.setText("拍摄");
            camera.setPadding(32, 24, 32, 24);
            camera.setOnClickListener(v -> startActivity(new Intent(this, NewCameraActivity.class)));
            bar.addView(camera);
        }
        doneButton = new Button(this);
        doneButton.setOnClickListener(v -> done());
        bar.addView(doneButton);
        root.addView(bar);
        recyclerView = new RecyclerView(this);
        // Three columns, matching onCreateViewHolder, which sizes each cell to a third of the
        // screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new MediaAdapter());
        // Height 0 with weight 1 makes the grid fill whatever height the bar leaves.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Sets the first label, for example 完成(0/9) when nothing is selected and max_count is
        // absent.
        updateDoneButton();
    }

    /** Adds the files of one MediaStore table that still exist, newest first; type 0 picture, 2 video. */
    private void loadMedia(Uri uri, int type) {
        // Column order is fixed as path, width, height, duration, so the cursor is read by index 0
        // to 3 below.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.Video.VideoColumns.DURATION};
        // The pictures table is queried without the duration column; index 3 is only read for type
        // 2.
        if (type == 0) {
            columns = new String[]{columns[0], columns[1], columns[2]};
        }
        // try-with-resources closes the cursor. A null cursor from query is handled by the loop
        // condition, so nothing is added.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose path is null or no longer a regular file on disk are skipped, so
                // stale MediaStore entries never reach the grid.
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                FileEntity entity = new FileEntity();
                entity.setPath(path);
                entity.setWidth(cursor.getInt(1));
                entity.setHeight(cursor.getInt(2));
                entity.setType(type);
                if (type == 2) {
                    entity.setDuration(cursor.getInt(3));
                }
                mediaList.add(entity);
            }
        }
    }

    /** Marks or unmarks the file at position. */
    public void toggle(int position) {
        // Changes go straight into the selector singleton's list, which is the same list done and
        // the adapter read.
        List<FileEntity> selected = PictureSelector.getInstance().selectedFileList;
        FileEntity entity = mediaList.get(position);
        // remove returning true means the file was already marked, so the tap unmarks it. This
        // branch is tested first, so in single choice a marked file is simply unmarked.
        if (selected.remove(entity)) {
            // The whole grid is refreshed because unmarking shifts the order numbers of later
            // picks. For example, removing pick 1 of 3 turns 2 and 3 into 1 and 2.
            recyclerView.getAdapter().notifyDataSetChanged();
        } else if (singleChoice) {
            selected.clear();
            selected.add(entity);
            done();
            return;
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(entity);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        updateDoneButton();
    }

    /**
     * The label is the selected count over maxCount, for example 完成(3/9).
     */
    private void updateDoneButton() {
        doneButton.setText("完成(" + PictureSelector.getInstance().selectedFileList.size() + "/" + maxCount + ")");
    }

    /**
     * The branches run in order: an empty selection stops with a toast, then a crop request wins,
     * then a lone video goes to the video editor, and anything else is handed back.
     */
    private void done() {
        PictureSelector selector = PictureSelector.getInstance();
        if (selector.selectedFileList.isEmpty()) {
            Toast.makeText(this, "请选择文件", Toast.LENGTH_SHORT).show();
        } else if (selector.needCrop) {
            NewEditPicListActivity.naveToActivity(this);
        } else if (selector.selectedFileList.size() == 1 && selector.selectedFileList.get(0).getType() == 2) {
            startActivity(new Intent(this, NewEditVideoActivity.class));
        } else {
            selector.completeSelection();
        }
    }

    /**
     * Cells are built in code; onBindViewHolder relies on child 0 being the image and child 1 the
     * mark label.
     */
    private class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The square side is a third of the screen width. For example, a 1080 px wide screen
            // gives 360 px cells, matching the three grid columns.
            int side = parent.getResources().getDisplayMetrics().widthPixels / 3;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            ImageView image = new ImageView(parent.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(side, side));
            TextView mark = new TextView(parent.getContext());
            mark.setPadding(12, 4, 12, 4);
            // The top-right label shows the file's selection order, or an unmarked symbol.
            cell.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            // An anonymous subclass is used because ViewHolder is abstract. No fields are kept;
            // children are looked up by index on bind.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            FileEntity entity = mediaList.get(position);
            ImageLoader.INSTANCE.loadImage((ImageView) cell.getChildAt(0), Uri.fromFile(new File(entity.getPath())).toString());
            // indexOf gives the file's place in the shared selection; -1 means unmarked. For
            // example, index 0 is drawn as 1.
            int index = PictureSelector.getInstance().selectedFileList.indexOf(entity);
            ((TextView) cell.getChildAt(1)).setText(index < 0 ? (entity.getType() == 2 ? "▶" : "○") : String.valueOf(index + 1));
            // The position is read at click time rather than captured at bind time, so the tap
            // maps to the row's current place.
            cell.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mediaList.size();
        }
    }
}
