/*
 * Row click handler for a ForumPublishTask: it passes the task captured at bind time, together
 * with the adapter's context, to UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import com.pelmevex.app63481.activity.My.UploadFileDetailActivity;

import upload.ForumPublishTask;

class OpenFormTaskListener implements View.OnClickListener {

    final UploadingTaskAdapter adapter;
    final ForumPublishTask formTask;

    public OpenFormTaskListener(UploadingTaskAdapter adapter, ForumPublishTask formTask) {

        this.adapter = adapter;
        this.formTask = formTask;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextForFormOpen(adapter), formTask);
    }
}
