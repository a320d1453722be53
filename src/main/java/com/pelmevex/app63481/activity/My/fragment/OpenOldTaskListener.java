/*
 * Row click handler for an OldPublishForumTask: it passes the task captured at bind time, together
 * with the adapter's context, to UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import com.pelmevex.app63481.activity.My.UploadFileDetailActivity;
import com.pelmevex.app63481.entity.forum.OldPublishForumTask;

class OpenOldTaskListener implements View.OnClickListener {

    final UploadingTaskAdapter adapter;
    final OldPublishForumTask task;

    public OpenOldTaskListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {

        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextForOpenTask(adapter), task);
    }
}
