/*
 * Lists locally stored temporary videos in a three-column grid, with an edit toggle in the toolbar
 * and a close button. initData binds the views, loads the list and only then builds the adapter;
 * the order matters because the adapter takes videoList and the views must already exist. Each
 * resume reloads the stored videos and refreshes the grid, and a VideoFinishEvent on the
 * application bus closes the screen.
 */
package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.adapter.TempVideoAdapter;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.entity.pai.TempVideoEntity;
import com.pelmevex.app63481.event.video.VideoFinishEvent;
import com.pelmevex.app63481.service.ForumViewStateService;
import com.pelmevex.app63481.util.LogUtil;

import java.util.List;

public class TempVideoActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private RelativeLayout finishLayout;
    private TextView editToggle;

    private List<TempVideoEntity> videoList;
    private GridLayoutManager gridLayoutManager;
    private TempVideoAdapter adapter;
    private String content;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_temp_video);
        MyApplication.getBus().register(this);
        bindViews();
        loadData();
        clearCurrentActivity();
    }

    /**
     * Sets up the grid and the adapter, passes the intent's content text to the adapter, and
     * attaches this activity as the click listener for close and edit.
     */
    private void clearCurrentActivity() {
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Every other view type takes one of the three spans, giving three items per row.
            @Override
            public int getSpanSize(int newPosition) {
                // view type 3 fills the whole row
                return adapter.getItemViewType(newPosition) != 3 ? 1 : 3;
            }
        });
        adapter = new TempVideoAdapter(this, videoList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setContent(content);
        finishLayout.setOnClickListener(this);
        editToggle.setOnClickListener(this);
    }

    /**
     * Asks ForumViewStateService to load the temporary videos, then reads them back. content is
     * null when the intent carries no "content" extra.
     */
    private void loadData() {
        ForumViewStateService.loadTempVideos();
        videoList = ForumViewStateService.getTempVideos();
        LogUtil.log("--------videoentity size:" + videoList.size());
        try {
            content = getIntent().getStringExtra("content");
        } catch (Exception e) {
            content = "";
        }
    }

    private void bindViews() {
        recyclerView = this.findViewById(R.id.recyclerView);
        finishLayout = this.findViewById(R.id.rl_finish);
        editToggle = this.findViewById(R.id.tool_right);
    }

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                closePage();
                break;
            case R.id.tool_right:
                // The label alternates between 编辑 (edit) and 完成 (done), in step with the adapter's
                // edit mode.
                if (editToggle.getText().toString().equals("编辑")) {
                    editToggle.setText("完成");
                } else {
                    editToggle.setText("编辑");
                }
                adapter.toggleEditMode();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back runs closePage, which finishes with a slide-out-top exit animation, before the
            // default key handling.
            case KeyEvent.KEYCODE_BACK:
                closePage();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void closePage() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_top);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);

    }

    /**
     * Bus handler, registered in initData and removed in onDestroy, that finishes this screen
     * whenever a VideoFinishEvent is posted.
     */
    public void onEvent(VideoFinishEvent event) {
        finish();
    }
}
