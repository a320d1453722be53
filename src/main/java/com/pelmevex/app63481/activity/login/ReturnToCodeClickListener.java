/*
 * Handles the confirm button of the dialog that RegisterRequestCallback shows for code 10004. It
 * closes the dialog, posts an AccountChangedEvent on the application bus, then finishes the
 * activity held by the callback.
 */
package com.pelmevex.app63481.activity.login;

import android.view.View;

import com.pelmevex.app63481.MyApplication;

import event.AccountChangedEvent;

import dialog.TitleMessageDialog;

public class ReturnToCodeClickListener implements View.OnClickListener {
    private final RegisterRequestCallback registerCallback;
    private final TitleMessageDialog dialog;

    public ReturnToCodeClickListener(RegisterRequestCallback callback, TitleMessageDialog dialog) {
        this.registerCallback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        MyApplication.getBus().post(new AccountChangedEvent());
        registerCallback.activity.finish();
    }

}
