/*
 * Shows the tasks in PublishTaskManager whose task state is 1 and keeps that list current.
 * onLazyInit registers on the app event bus, fills the list, attaches the adapter and starts a
 * Handler loop that rebuilds the list every 3 seconds. Bus events, and any resume that follows a
 * pause, run the same rebuild. onDestroy unregisters from the bus and stops the loop.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.os.Handler;

import event.UploadListEvent;
import event.UploadResultEvent;
import com.pelmevex.app63481.event.UploadStateEvent;
import event.UploadTaskEvent;

import butterknife.BindView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.LinearSpacesBottomItemDecoration;
import com.qianfanyun.base.base.fragment.BaseLazyFragment;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import upload.BasePublishTask;
import upload.PublishTaskManager;

public class PublishUploadingFragment extends BaseLazyFragment {

    @BindView(R.id.pull_recyclerView)
    PullRefreshRecycleView pullRecyclerView;

    /**
     * Handed to UploadingTaskAdapter once; reloads change its contents instead of reassigning it.
     */
    public List<BasePublishTask> uploadTasks = new ArrayList<>();

    /**
     * Read by onFragmentResume, so a resume reloads only after at least one pause has happened.
     */
    public boolean started = false; //是否已经不是第一次了

    public Handler uiHandler;

    public Runnable pollTask;
    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        started = true;
    }

    @Override
    public void onFragmentResume() {
        if (started) {
            pullRecyclerView.resetState();
            reloadUploadList();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_publish_uploading;
    }

    public void initViews() {

    }


    /**
     * Clears uploadTasks and refills it from the manager, keeping only state-1 tasks, then
     * refreshes the recycler view. It then shows the empty message or hides the loading view.
     * Clearing first is what drops tasks whose state has moved away from 1.
     */
    private void reloadUploadList() {
        uploadTasks.clear();
        for (BasePublishTask task : PublishTaskManager.getInstance().tasks) {
            if (task.getTaskState() == 1) {
                uploadTasks.add(task);
            }
        }
        pullRecyclerView.notifyDataChanged();
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoading();
        }
    }


    /**
     * Does not clear uploadTasks first, so it expects an empty list. It then sets a background
     * colour, attaches the adapter and adds a LinearSpacesBottomItemDecoration of 14 dp converted
     * to pixels.
     */
    private void initUploadList() {
        for (BasePublishTask task : PublishTaskManager.getInstance().tasks) {
            if (task.getTaskState() == 1) {
                uploadTasks.add(task);
            }
        }
        if (uploadTasks.size() == 0) {
            loadingView.showEmpty("取消发送或发送失败的内容可以被存为草稿", false);
        } else {
            loadingView.dismissLoading();
        }
        pullRecyclerView.getRecycleView().setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        pullRecyclerView.setAdapter(new UploadingTaskAdapter(this, R.layout.item_my_draft_uploading, uploadTasks));
        pullRecyclerView.setmPageSize(999);
        pullRecyclerView.addItemDecoration(new LinearSpacesBottomItemDecoration(DensityUtils.dp2px(getActivity(), 14.0f), true));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Both fields are set only in onLazyInit, so either may still be null here; removing the
        // callback ends the 3-second loop.
        if (uiHandler != null && pollTask != null) {
            uiHandler.removeCallbacks(pollTask);
        }
    }

    @Override
    public void onLazyInit() {
        MyApplication.getBus().register(this);
        loadingView.showLoading(false);
        initUploadList();
        uiHandler = new Handler();
        // Reloads the list every 3 seconds until the fragment is destroyed
        pollTask = new Runnable() {
            @Override
            public void run() {
                reloadUploadList();
                // Re-posting from inside run is what makes the reload repeat.
                uiHandler.postDelayed(this, 3000L);
            }
        };
        uiHandler.postDelayed(pollTask, 3000L);
    }

    /**
     * Every bus event handler here ignores its argument and runs a full rebuild.
     */
    public void onEvent(FileEntity fileEntity) {
        reloadUploadList();
    }



    public void onEvent(UploadTaskEvent event) {
        reloadUploadList();
    }

    public void onEvent(UploadStateEvent event) {
        reloadUploadList();
    }

    public void onEvent(UploadResultEvent event) {
        reloadUploadList();
    }



    public void onEvent(UploadListEvent event) {
        reloadUploadList();
    }
}
