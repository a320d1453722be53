/*
 * Handles the cancel button of the dialog built by FormTaskCancelListener: it only dismisses the
 * dialog and leaves formTask and its file uploads untouched.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.view.View;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

class FormCancelDismissListener implements View.OnClickListener {

    final FormTaskCancelListener outer;
    final Custom2btnDialog dialog;

    public FormCancelDismissListener(FormTaskCancelListener outer, Custom2btnDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
