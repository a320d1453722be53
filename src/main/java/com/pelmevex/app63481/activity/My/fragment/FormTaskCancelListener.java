/*
 * Shows a two-button confirmation dialog when the cancel control of a ForumPublishTask row is
 * clicked. The message and the cancel button take colours from app colour resources, resolved with
 * the adapter's context. The cancel button is wired to FormCancelDismissListener, which only
 * closes the dialog. The confirm button is wired to FormCancelConfirmListener, which cancels
 * formTask and its file uploads.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import upload.ForumPublishTask;

class FormTaskCancelListener implements View.OnClickListener {

    final UploadingTaskAdapter adapter;
    final ForumPublishTask formTask;

    public FormTaskCancelListener(UploadingTaskAdapter adapter, ForumPublishTask formTask) {

        this.adapter = adapter;
        this.formTask = formTask;
    }

    @Override
    public void onClick(View v) {
        Custom2btnDialog confirmDialog = new Custom2btnDialog(UploadingTaskAdapter.contextForFormCancelDialog(adapter));
        confirmDialog.showInfo("确定取消", "确定", "取消");
        confirmDialog.getMessageView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextForFormContentColor(adapter), R.color.color_account_dialog_content));
        // Only the cancel button is recoloured here; the confirm button's colour is not touched.
        confirmDialog.getCancelButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextForFormConfirmColor(adapter), R.color.color_account_dialog_confirm));
        confirmDialog.getCancelButton().setOnClickListener(new FormCancelDismissListener(this, confirmDialog));
        confirmDialog.getConfirmButton().setOnClickListener(new FormCancelConfirmListener(this, confirmDialog));
    }
}
