/*
 * Shows a two-button confirmation dialog when the cancel control of an OldPublishForumTask row is
 * clicked. The message and the cancel button take colours from app colour resources, resolved with
 * the adapter's context. The cancel button is wired to CancelDialogDismissListener, which only
 * closes the dialog. The confirm button is wired to CancelDialogConfirmListener, which cancels the
 * task and its file uploads.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.forum.OldPublishForumTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class OldTaskCancelListener implements View.OnClickListener {

    final UploadingTaskAdapter adapter;
    final OldPublishForumTask task;

    public OldTaskCancelListener(UploadingTaskAdapter adapter, OldPublishForumTask task) {

        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Custom2btnDialog confirmDialog = new Custom2btnDialog(UploadingTaskAdapter.contextForTaskCancelDialog(adapter));
        confirmDialog.showInfo("确定取消", "确定", "取消");
        confirmDialog.getMessageView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextForForumContentColor(adapter), R.color.color_account_dialog_content));
        // Only the cancel button is recoloured here; the confirm button's colour is not touched.
        confirmDialog.getCancelButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextForForumConfirmColor(adapter), R.color.color_account_dialog_confirm));
        confirmDialog.getCancelButton().setOnClickListener(new CancelDialogDismissListener(this, confirmDialog));
        confirmDialog.getConfirmButton().setOnClickListener(new CancelDialogConfirmListener(this, confirmDialog));
    }
}
