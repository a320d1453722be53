package com.qianfanyun.base.wedgit.dialog;

import android.content.Context;
import android.widget.TextView;

import dialog.BaseConfirmDialog;

/**
 * The library's two-button dialog (message, confirm, cancel). Callers set their own button
 * listeners, or one {@link OperationLisenter} for both; a button without a listener closes it.
 */
public class Custom2btnDialog extends BaseConfirmDialog {

    /** Both button clicks in one listener; the dialog closes first. */
    public interface OperationLisenter {
        void onConfirm();

        void onCancel();
    }

    public Custom2btnDialog(Context context) {
        super(context);
    }

    /** A message with the confirm button only. */
    public void showInfo(String content, String confirm) {
        showMessage(content, confirm);
    }

    /** Message and both buttons. */
    public void showDialog(String content, String confirm, String cancel) {
        showInfo(content, confirm, cancel);
    }

    public void showWithButtons(String content, String confirm, String cancel) {
        showInfo(content, confirm, cancel);
    }

    public void setOperationListener(OperationLisenter listener) {
        getConfirmButton().setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        getCancelButton().setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }

    public TextView getOkButton() {
        return getConfirmButton();
    }

    public TextView getContentView() {
        return getContentTextView();
    }

    public TextView getMessageView() {
        return getContentTextView();
    }
}
