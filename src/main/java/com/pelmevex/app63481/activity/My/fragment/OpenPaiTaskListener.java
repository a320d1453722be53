/*
 * Row click handler for a PaiPublishTask: it passes the task captured at bind time, together with
 * the adapter's context, to UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import com.pelmevex.app63481.activity.My.UploadFileDetailActivity;
import com.pelmevex.app63481.entity.pai.PaiPublishTask;

class OpenPaiTaskListener implements View.OnClickListener {

    final UploadingTaskAdapter adapter;
    final PaiPublishTask task;

    public OpenPaiTaskListener(UploadingTaskAdapter adapter, PaiPublishTask paiPublishTask) {

        this.adapter = adapter;
        this.task = paiPublishTask;
    }

    @Override
    public void onClick(View v) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextForOpenPai(adapter), task);
    }
}
