/*
 * Handles the confirm button of the dialog built by OldTaskCancelListener: it cancels each file
 * upload of the outer task, then cancels the task itself, and finally dismisses the dialog.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import listener.NoDoubleClickListener;

import upload.FileUploadTask;

class CancelDialogConfirmListener extends NoDoubleClickListener {

    final OldTaskCancelListener outer;
    final Custom2btnDialog dialog;

    public CancelDialogConfirmListener(OldTaskCancelListener outer, Custom2btnDialog dialog) {

        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(View v) {
        for (FileUploadTask task : outer.task.getFileUploadTasks()) {
            task.cancel();
        }
        outer.task.cancel();
        dialog.dismiss();
    }
}
