/*
 * Shows a two-button confirmation dialog when the cancel control of a PaiPublishTask row is
 * clicked. The message and the cancel button take colours from app colour resources, resolved with
 * the adapter's context. The cancel button is wired to PaiCancelDismissListener, which only closes
 * the dialog. The confirm button is wired to PaiCancelConfirmListener, which cancels the task and
 * its file uploads.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.pai.PaiPublishTask;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class PaiTaskCancelListener implements View.OnClickListener {

    final UploadingTaskAdapter adapter;
    final PaiPublishTask task;

    public PaiTaskCancelListener(UploadingTaskAdapter adapter, PaiPublishTask paiPublishTask) {

        this.adapter = adapter;
        this.task = paiPublishTask;
    }

    @Override
    public void onClick(View v) {
        Custom2btnDialog confirmDialog = new Custom2btnDialog(UploadingTaskAdapter.contextForOpenPaiCancelDialog(adapter));
        confirmDialog.showInfo("确定取消", "确定", "取消");
        confirmDialog.getMessageView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextForPaiContentColor(adapter), R.color.color_account_dialog_content));
        // Only the cancel button is recoloured here; the confirm button's colour is not touched.
        confirmDialog.getCancelButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextForPaiConfirmColor(adapter), R.color.color_account_dialog_confirm));
        confirmDialog.getCancelButton().setOnClickListener(new PaiCancelDismissListener(this, confirmDialog));
        confirmDialog.getConfirmButton().setOnClickListener(new PaiCancelConfirmListener(this, confirmDialog));
    }
}
